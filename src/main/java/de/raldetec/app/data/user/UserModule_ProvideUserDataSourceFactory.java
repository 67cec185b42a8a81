/*
 * Factory for the repository binding. It holds the module plus one provider for each of the five
 * values the module method needs. get() resolves all five providers, hands the results to
 * UserModule.provideUserDataSource and checks the return for null. create and the public
 * constructor build identical factories, and the static proxy lets a caller invoke the module
 * method with values it has already resolved.
 */
package de.raldetec.app.data.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

public final class UserModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  /**
   * The module instance whose Sdk field goes into the repository alongside the provided values.
   */
  private final UserModule module;

  /**
   * Each provider field is stored as given and only called inside get(), so building the factory
   * resolves nothing.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider;

  private final Provider<PaymentPreferenceDataSource> paymentPreferencesProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  public UserModule_ProvideUserDataSourceFactory(
      UserModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.globalPreferencesManagerProvider = globalPreferencesManagerProvider;
    this.paymentPreferencesProvider = paymentPreferencesProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public UserDataSource get() {
    // Providers are resolved in argument order, from the database manager to the payment data
    // source, on every call. Each module call builds a new UserRepository and this factory does no
    // caching, so any sharing has to come from outside this class.
    return proxyProvideUserDataSource(
        module,
        databaseManagerProvider.get(),
        globalPreferencesManagerProvider.get(),
        paymentPreferencesProvider.get(),
        settingsDataSourceProvider.get(),
        paymentDataSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor that stores the providers without calling any of them.
   */
  public static UserModule_ProvideUserDataSourceFactory create(
      UserModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesManagerProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new UserModule_ProvideUserDataSourceFactory(
        module,
        databaseManagerProvider,
        globalPreferencesManagerProvider,
        paymentPreferencesProvider,
        settingsDataSourceProvider,
        paymentDataSourceProvider);
  }

  /** Proxies {@link UserModule#provideUserDataSource(DatabaseManager, GlobalPreferencesDataSource, PaymentPreferenceDataSource, SettingsDataSource, PaymentDataSource)}. */
  public static UserDataSource proxyProvideUserDataSource(
      UserModule instance,
      DatabaseManager dbManager,
      GlobalPreferencesDataSource globalPreferencesDataSource,
      PaymentPreferenceDataSource paymentPreferencesDataSource,
      SettingsDataSource settingsDataSource,
      de.raldetec.payment.PaymentDataSource paymentDataSource) {
    // Wraps the module call in a null check that throws NullPointerException with the given
    // message. The module method as written always returns a new repository.
    return Preconditions.checkNotNull(instance.provideUserDataSource(
        dbManager,
        globalPreferencesDataSource,
        paymentPreferencesDataSource,
        settingsDataSource,
        paymentDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
