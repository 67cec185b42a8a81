/*
 * Implements Dagger's MembersInjector for LimitExpiredPresenter. It holds one provider per
 * injected field, and injectMembers asks each provider for a value and writes it straight into the
 * presenter's package-visible field. The static inject methods set a single field and need no
 * injector instance.
 */
package de.raldetec.app.ui.payment.pay;

import dagger.MembersInjector;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class LimitExpiredPresenter_MembersInjector implements MembersInjector<LimitExpiredPresenter> {
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public LimitExpiredPresenter_MembersInjector(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<LimitExpiredPresenter> create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new LimitExpiredPresenter_MembersInjector(paymentDataSourceProvider, userDataSourceProvider);
  }

  @Override
  public void injectMembers(LimitExpiredPresenter instance) {
    // Each injectMembers call invokes get on both providers, payment source first, so a provider
    // that creates objects yields fresh ones for every injection.
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  public static void injectPaymentDataSource(LimitExpiredPresenter instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectUserDataSource(LimitExpiredPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
