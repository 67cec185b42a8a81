/*
 * Fills CouponOverviewActivity's injected fields from Dagger providers. The providers are stored
 * when the injector is constructed, and nothing is resolved until injectMembers is called with an
 * instance. That call first sets the eight BaseActivity fields through
 * BaseActivity_MembersInjector, then this class's own userDataSource and imageSource. The static
 * inject methods set those two fields one at a time by writing the protected fields directly,
 * which sharing a package permits.
 */
package de.raldetec.app.ui.coupons.selectable;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class CouponOverviewActivity_MembersInjector implements MembersInjector<CouponOverviewActivity> {
  /**
   * Read twice per injection: once for the base class's userRepository and once for this class's
   * userDataSource.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ImageSource> imageSourceProvider;

  /**
   * Only stores the providers; no get call happens here, so building the injector creates no
   * dependencies.
   */
  public CouponOverviewActivity_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.imageSourceProvider = imageSourceProvider;
  }

  /**
   * Static factory that does the same as the constructor and takes the arguments in the same
   * order.
   */
  public static MembersInjector<CouponOverviewActivity> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider) {
    return new CouponOverviewActivity_MembersInjector(userDataSourceProvider, analyticsManagerProvider, shopDataSourceProvider, paymentDataSourceProvider, settingsDataSourceProvider, genussPreferencesManagerProvider, errorDataSourceProvider, sdkProvider, imageSourceProvider);
  }

  @Override
  public void injectMembers(CouponOverviewActivity instance) {
    // Base class fields are filled first, in this fixed order, then the subclass fields. Each get
    // runs at injection time, so a provider that returns new objects hands a fresh one to every
    // injected activity.
    BaseActivity_MembersInjector.injectUserRepository(instance, userDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, shopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, sdkProvider.get());
    // This is a second get on the same provider. Whether userRepository and userDataSource end up
    // as the same object depends on how that provider is scoped.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance.
   */
  public static void injectUserDataSource(CouponOverviewActivity instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectImageSource(CouponOverviewActivity instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
