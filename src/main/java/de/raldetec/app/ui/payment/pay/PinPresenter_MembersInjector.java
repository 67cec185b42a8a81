/*
 * Sets the four @Inject fields of a PinPresenter from providers supplied at construction. create
 * is a factory that wraps the constructor. injectMembers asks each provider for a value on every
 * call and assigns it through the static inject methods, which can also be used on their own to
 * set a single field. The fields are package-private, so this class must share PinPresenter's
 * package.
 */
package de.raldetec.app.ui.payment.pay;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class PinPresenter_MembersInjector implements MembersInjector<PinPresenter> {
  /**
   * Providers are resolved only when injectMembers runs, not when this injector is built.
   */
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public PinPresenter_MembersInjector(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<PinPresenter> create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new PinPresenter_MembersInjector(
        paymentDataSourceProvider,
        favoriteShopManagerProvider,
        analyticsManagerProvider,
        errorDataSourceProvider);
  }

  @Override
  public void injectMembers(PinPresenter instance) {
    // Fields are set in this order; if a provider throws, the later fields stay unset.
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectPaymentDataSource(
      PinPresenter instance, PaymentDataSource paymentDataSource) {
    // Writes the field directly, replacing any value already there.
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectFavoriteShopManager(
      PinPresenter instance, FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  public static void injectAnalyticsManager(
      PinPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectErrorDataSource(
      PinPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
