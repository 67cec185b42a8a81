/*
 * Builds ReloadUserUseCase instances for Dagger by taking a UserDataSource, ShopDataSource and
 * PaymentDataSource from its providers and passing them to the constructor. The providers are
 * fixed when the factory is constructed. get asks each provider again on every call, so whether
 * instances are shared depends on how those providers are bound.
 */
package de.raldetec.app.data.user.usecases;

import dagger.internal.Factory;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class ReloadUserUseCase_Factory implements Factory<ReloadUserUseCase> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  public ReloadUserUseCase_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public ReloadUserUseCase get() {
    // The arguments go in user, shop, payment order, matching the constructor's parameter order.
    return new ReloadUserUseCase(userDataSourceProvider.get(), shopDataSourceProvider.get(), paymentDataSourceProvider.get());
  }

  public static ReloadUserUseCase_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new ReloadUserUseCase_Factory(userDataSourceProvider, shopDataSourceProvider, paymentDataSourceProvider);
  }

  /**
   * Skips the providers and wires data sources the caller already holds straight into a new use
   * case.
   */
  public static ReloadUserUseCase newReloadUserUseCase(UserDataSource userDataSource,
      ShopDataSource shopDataSource, PaymentDataSource paymentDataSource) {
    return new ReloadUserUseCase(userDataSource, shopDataSource, paymentDataSource);
  }
}
