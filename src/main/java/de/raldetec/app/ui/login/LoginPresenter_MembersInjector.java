/*
 * Sets three dependencies on an already constructed LoginPresenter by assigning its fields
 * directly, as a Dagger MembersInjector. An instance holds one Provider per dependency, given
 * through the constructor or the static create factory. injectMembers asks each provider for a
 * value and passes it to the matching static inject method. Those static methods can also be
 * called alone with a ready value, bypassing the providers. Because they write the fields
 * directly, the three fields on LoginPresenter must be visible from this package.
 */
package de.raldetec.app.ui.login;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public LoginPresenter_MembersInjector(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new LoginPresenter_MembersInjector(
        errorDataSourceProvider, analyticsManagerProvider, globalPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each provider is queried once per injectMembers call, in this order; whether get returns a
    // new or a shared object depends on how Dagger binds that dependency.
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  public static void injectErrorDataSource(
      LoginPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectAnalyticsManager(
      LoginPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectGlobalPreferencesDataSource(
      LoginPresenter instance, GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
