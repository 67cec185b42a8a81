/*
 * Sets the four injected fields of AppStartedEventService from providers. injectMembers asks each
 * provider for a value at injection time, in the order user, payment, shop, error source, and
 * passes it to the matching static setter. Each setter can also be used alone to put an instance
 * into one field.
 */
package de.raldetec.app.service;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class AppStartedEventService_MembersInjector implements MembersInjector<AppStartedEventService> {
  /**
   * One provider per injected field. They are held rather than resolved, so values are fetched
   * only when injectMembers runs.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<PaymentDataSource> paymentSourceProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public AppStartedEventService_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.paymentSourceProvider = paymentSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  /**
   * Static factory equivalent to the constructor; it takes the providers in the same order as the
   * fields are declared in the service.
   */
  public static MembersInjector<AppStartedEventService> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new AppStartedEventService_MembersInjector(userDataSourceProvider, paymentSourceProvider, shopDataSourceProvider, errorDataSourceProvider);
  }

  @Override
  public void injectMembers(AppStartedEventService instance) {
    // The providers are called one after another, so if one throws, injection stops and the fields
    // after it are not set.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectPaymentSource(instance, paymentSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectUserDataSource(AppStartedEventService instance,
      UserDataSource userDataSource) {
    // The setters assign package-private fields directly, which is why this class sits in the
    // service's package.
    instance.userDataSource = userDataSource;
  }

  public static void injectPaymentSource(AppStartedEventService instance,
      PaymentDataSource paymentSource) {
    instance.paymentSource = paymentSource;
  }

  public static void injectShopDataSource(AppStartedEventService instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectErrorDataSource(AppStartedEventService instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
