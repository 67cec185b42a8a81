/*
 * Dagger members injector for BaseApplication that holds one provider per dependency and assigns
 * the field values in injectMembers. A single preferences provider feeds both the
 * globalPreferencesDataSource and globalPreferencesManager fields. The database manager goes in
 * twice: once through CoreApplication's injector and once through this class's own setter. Static
 * per-field setters let generated components inject a single field directly.
 */
package de.raldetec.app;

import dagger.MembersInjector;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.database.DatabaseManager;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  private final Provider<DatabaseManager> dbManagerProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Shared by two fields; each injection calls get() separately, so both fields hold the same
   * object only if this provider returns one.
   */
  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceAndGlobalPreferencesManagerProvider;

  public BaseApplication_MembersInjector(Provider<DatabaseManager> dbManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceAndGlobalPreferencesManagerProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.globalPreferencesDataSourceAndGlobalPreferencesManagerProvider = globalPreferencesDataSourceAndGlobalPreferencesManagerProvider;
  }

  public static MembersInjector<BaseApplication> create(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceAndGlobalPreferencesManagerProvider) {
    return new BaseApplication_MembersInjector(dbManagerProvider, userDataSourceProvider, analyticsManagerProvider, globalPreferencesDataSourceAndGlobalPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(BaseApplication instance) {
    // CoreApplication's injected member is set first, using its own injector, before this class's
    // fields.
    CoreApplication_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceAndGlobalPreferencesManagerProvider.get());
    // dbManagerProvider.get() is called again here, separate from the call above.
    injectDbManager(instance, dbManagerProvider.get());
    injectGlobalPreferencesManager(instance, globalPreferencesDataSourceAndGlobalPreferencesManagerProvider.get());
  }

  public static void injectUserDataSource(BaseApplication instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectAnalyticsManager(BaseApplication instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGlobalPreferencesDataSource(BaseApplication instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  public static void injectDbManager(BaseApplication instance, DatabaseManager dbManager) {
    instance.dbManager = dbManager;
  }

  public static void injectGlobalPreferencesManager(BaseApplication instance,
      GlobalPreferencesDataSource globalPreferencesManager) {
    instance.globalPreferencesManager = globalPreferencesManager;
  }
}
