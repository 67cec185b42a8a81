/*
 * Fills the injected fields of a RegistrationActivity from nine providers. The constructor and
 * create only store them. injectMembers first sets the eight fields shared with the base activity
 * through BaseActivity_MembersInjector, then the three the activity declares itself through the
 * static setters here. The GenussPreferencesDataSource and SettingsDataSource providers serve both
 * groups, and each is asked with a separate get() call for each write.
 */
package de.raldetec.app.ui.registration;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  /**
   * Supplies a UserDataSource and feeds the base-activity setter injectUserRepository.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  /**
   * Stores the providers without calling them, so building the injector fetches no dependency.
   */
  public RegistrationActivity_MembersInjector(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new RegistrationActivity_MembersInjector(userRepositoryProvider, analyticsManagerProvider, shopDataSourceProvider, paymentDataSourceProvider, settingsDataSourceProvider, genussPreferencesManagerProvider, errorDataSourceProvider, sdkProvider, globalPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Base-activity fields come first, in this fixed order, and each line fetches a value from its
    // provider at this moment.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, shopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    // This is the first get() on the GenussPreferencesDataSource provider; the same provider is
    // called again below for the activity's own field.
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, sdkProvider.get());
    // This is the second get() on this provider. Whether it returns the same object as the call
    // above depends on the provider's scope, and that decides whether both fields share one
    // instance.
    injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    // The last write, and a second get() on the settings provider, separate from the base-activity
    // call above.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * The setters write the fields directly, so those fields must be visible within the package.
   * Each setter can be called alone to set one field.
   */
  public static void injectGenussPreferencesManager(RegistrationActivity instance,
      GenussPreferencesDataSource genussPreferencesManager) {
    instance.genussPreferencesManager = genussPreferencesManager;
  }

  public static void injectGlobalPreferencesDataSource(RegistrationActivity instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  public static void injectSettingsDataSource(RegistrationActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
