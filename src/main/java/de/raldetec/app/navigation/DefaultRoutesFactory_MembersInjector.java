/*
 * Fills the paymentDataSource and userDataSource fields of an existing DefaultRoutesFactory from
 * two providers instead of through its constructor. injectMembers fetches the payment source
 * first, then the user source, and writes each one straight into the instance's fields, so those
 * fields must be visible within this package.
 */
package de.raldetec.app.navigation;

import dagger.MembersInjector;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class DefaultRoutesFactory_MembersInjector implements MembersInjector<DefaultRoutesFactory> {
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public DefaultRoutesFactory_MembersInjector(Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public void injectMembers(DefaultRoutesFactory instance) {
    // Both providers are queried on every injection, so injecting the same instance twice replaces
    // both fields with whatever the providers return at that time.
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  public static MembersInjector<DefaultRoutesFactory> create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new DefaultRoutesFactory_MembersInjector(paymentDataSourceProvider, userDataSourceProvider);
  }

  /**
   * These static setters let a caller that already holds a data source assign it without going
   * through a provider.
   */
  public static void injectPaymentDataSource(DefaultRoutesFactory instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectUserDataSource(DefaultRoutesFactory instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
