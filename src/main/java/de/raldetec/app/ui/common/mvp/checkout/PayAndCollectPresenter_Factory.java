/*
 * Builds PayAndCollectPresenter instances either from five providers, one per constructor
 * argument, or straight from already resolved values.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.Factory;

import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class PayAndCollectPresenter_Factory implements Factory<PayAndCollectPresenter> {
  /**
   * Each provider supplies one constructor argument and is read only inside get().
   */
  private final Provider<PayAndCollectContract.View> viewProvider;

  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  public PayAndCollectPresenter_Factory(Provider<PayAndCollectContract.View> viewProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.viewProvider = viewProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  @Override
  public PayAndCollectPresenter get() {
    // Calls each provider's get() anew on every call and builds a new presenter each time; no
    // instance is reused.
    return newPayAndCollectPresenter(viewProvider.get(), favoriteShopManagerProvider.get(), paymentDataSourceProvider.get(), userDataSourceProvider.get(), shopDataSourceProvider.get());
  }

  /**
   * Static way to obtain the factory. It only stores the providers and resolves nothing until
   * get() is called.
   */
  public static PayAndCollectPresenter_Factory create(
      Provider<PayAndCollectContract.View> viewProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new PayAndCollectPresenter_Factory(viewProvider, favoriteShopManagerProvider, paymentDataSourceProvider, userDataSourceProvider, shopDataSourceProvider);
  }

  /**
   * Builds a presenter directly from resolved values, in the constructor's order: view, favorite
   * shop manager, payment, user and shop data sources.
   */
  public static PayAndCollectPresenter newPayAndCollectPresenter(PayAndCollectContract.View view,
      FavoriteShopManager favoriteShopManager, PaymentDataSource paymentDataSource,
      UserDataSource userDataSource, ShopDataSource shopDataSource) {
    return new PayAndCollectPresenter(view, favoriteShopManager, paymentDataSource, userDataSource, shopDataSource);
  }
}
