/*
 * Fills the activity's injected fields from providers. It first sets the fields the base activity
 * declares, through the base injector's static methods, and then the shop icon source, settings
 * source and image source that the shop detail activity declares itself. Each provider is asked
 * for a value with get() only when injectMembers runs. The static inject methods assign the
 * package-private fields directly, which is why those fields in the activity are not private.
 */
package de.raldetec.app.ui.shops.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  /**
   * One provider per dependency; nothing is resolved until injectMembers runs.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ShopIconSource> shopIconSourceProvider;

  private final Provider<ImageSource> imageSourceProvider;

  /**
   * Only stores the providers; create builds an instance from the same arguments in the same
   * order.
   */
  public ShopDetailActivity_MembersInjector(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<ImageSource> imageSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.shopIconSourceProvider = shopIconSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<ImageSource> imageSourceProvider) {
    return new ShopDetailActivity_MembersInjector(
        userRepositoryProvider, 
        analyticsManagerProvider, 
        shopDataSourceProvider, 
        paymentDataSourceProvider, 
        settingsDataSourceProvider, 
        genussPreferencesManagerProvider, 
        errorDataSourceProvider, 
        sdkProvider, 
        shopIconSourceProvider, 
        imageSourceProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    // Base-class fields are set first, each through the base injector's static method with its own
    // get() call.
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectShopDataSource(
        instance, shopDataSourceProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectPaymentDataSource(
        instance, paymentDataSourceProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectSettingsDataSource(
        instance, settingsDataSourceProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectGenussPreferencesManager(
        instance, genussPreferencesManagerProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectErrorDataSource(
        instance, errorDataSourceProvider.get());
    de.raldetec.app.ui.BaseActivity_MembersInjector.injectSdk(
        instance, sdkProvider.get());
    injectShopIconSource(instance, shopIconSourceProvider.get());
    // settingsDataSourceProvider is read twice, once for the base field and once here, so the two
    // fields hold the same instance only if the provider returns the same one.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
  }

  /**
   * Writes the field directly; because it is public and static, it can also set this single
   * dependency outside injectMembers.
   */
  public static void injectShopIconSource(ShopDetailActivity instance, ShopIconSource shopIconSource) {
    instance.shopIconSource = shopIconSource;
  }

  public static void injectSettingsDataSource(ShopDetailActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectImageSource(ShopDetailActivity instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
