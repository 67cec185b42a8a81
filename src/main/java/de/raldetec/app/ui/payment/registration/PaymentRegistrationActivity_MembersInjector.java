/*
 * Fills a PaymentRegistrationActivity's injected fields from nine providers. Eight values go into
 * BaseActivity fields through the base injector's static setters, and then three go into the
 * activity's own fields. Providers are stored at construction and queried during injectMembers.
 * The payment data source and error source providers are each queried twice, once for a base field
 * and once for the activity field. Whether the two fields get the same object depends on how those
 * providers are scoped.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentRegistrationActivity_MembersInjector implements MembersInjector<PaymentRegistrationActivity> {
  /**
   * Each field holds the provider passed at the same constructor position; nothing is resolved
   * until injectMembers runs.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<PaymentPreferenceDataSource> paymentPreferencesProvider;

  public PaymentRegistrationActivity_MembersInjector(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.paymentPreferencesProvider = paymentPreferencesProvider;
  }

  /**
   * Static factory that passes all nine providers on to the constructor in the same order.
   */
  public static MembersInjector<PaymentRegistrationActivity> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider) {
    return new PaymentRegistrationActivity_MembersInjector(userRepositoryProvider, analyticsManagerProvider, shopDataSourceProvider, paymentDataSourceProvider, settingsDataSourceProvider, genussPreferencesManagerProvider, errorDataSourceProvider, sdkProvider, paymentPreferencesProvider);
  }

  @Override
  public void injectMembers(PaymentRegistrationActivity instance) {
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, shopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectPaymentPreferences(instance, paymentPreferencesProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  /**
   * Writes the field directly, so the activity's paymentDataSource field must stay non-private and
   * visible from this package.
   */
  public static void injectPaymentDataSource(PaymentRegistrationActivity instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  /**
   * Same direct write for the payment preferences used by onSaveInstanceState.
   */
  public static void injectPaymentPreferences(PaymentRegistrationActivity instance,
      PaymentPreferenceDataSource paymentPreferences) {
    instance.paymentPreferences = paymentPreferences;
  }

  /**
   * Fills the activity's own errorDataSource, the one used for clearing and reporting errors
   * during the flow.
   */
  public static void injectErrorDataSource(PaymentRegistrationActivity instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
