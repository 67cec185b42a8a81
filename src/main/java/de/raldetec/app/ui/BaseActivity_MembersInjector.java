/*
 * Sets the eight injectable fields of a BaseActivity from Dagger providers. The constructor or the
 * static create factory stores one javax.inject Provider per dependency. injectMembers then calls
 * get() on each provider and passes the result to a matching static inject method, which assigns
 * the field directly. The static inject methods can also be called on their own to set a single
 * field without building the injector.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is created until
   * injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  /**
   * Has the same parameter order as the constructor and passes the arguments through unchanged.
   * All eight parameters have distinct types, so a mixed-up order does not compile.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new BaseActivity_MembersInjector(userRepositoryProvider, analyticsManagerProvider,
        shopDataSourceProvider, paymentDataSourceProvider, settingsDataSourceProvider,
        genussPreferencesManagerProvider, errorDataSourceProvider, sdkProvider);
  }

  /**
   * Calls get() once per provider per injection, in field order. Whether a BaseActivity gets a
   * shared or a fresh instance depends on the providers passed in, not on this class. A provider
   * that returns null leaves that field null, because no setter checks its argument.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  /**
   * Writes the field directly, so the BaseActivity field must be reachable from this package. Any
   * value already in the field is overwritten.
   */
  public static void injectUserRepository(BaseActivity instance, UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAnalyticsManager(BaseActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectShopDataSource(BaseActivity instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectPaymentDataSource(BaseActivity instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectSettingsDataSource(BaseActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectGenussPreferencesManager(BaseActivity instance,
      GenussPreferencesDataSource genussPreferencesManager) {
    instance.genussPreferencesManager = genussPreferencesManager;
  }

  public static void injectErrorDataSource(BaseActivity instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  /**
   * Like the other setters, it replaces any existing value, so calling injectMembers twice sets
   * every field again.
   */
  public static void injectSdk(BaseActivity instance, Sdk sdk) {
    instance.sdk = sdk;
  }
}
