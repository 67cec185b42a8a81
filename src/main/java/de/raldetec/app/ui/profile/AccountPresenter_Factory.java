/*
 * Builds AccountPresenter instances for Dagger from four providers. The factory form keeps the
 * providers and, on each get, asks every provider for a value. It then calls the constructor with
 * the arguments in this order: view, payment, user account, user. create only wraps providers into
 * such a factory. newAccountPresenter calls the constructor directly with values the caller
 * already holds.
 */
package de.raldetec.app.ui.profile;

import dagger.internal.Factory;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.user.UserAccountDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
  private final Provider<AccountContract.View> viewProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<UserAccountDataSource> userAccountDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public AccountPresenter_Factory(
      Provider<AccountContract.View> viewProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.viewProvider = viewProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.userAccountDataSourceProvider = userAccountDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  /**
   * Each call builds a new presenter, and nothing is cached here. Whether the dependencies are
   * shared between presenters depends on how the providers are scoped.
   */
  @Override
  public AccountPresenter get() {
    return new AccountPresenter(
        viewProvider.get(),
        paymentDataSourceProvider.get(),
        userAccountDataSourceProvider.get(),
        userDataSourceProvider.get());
  }

  public static AccountPresenter_Factory create(
      Provider<AccountContract.View> viewProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<UserAccountDataSource> userAccountDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new AccountPresenter_Factory(
        viewProvider,
        paymentDataSourceProvider,
        userAccountDataSourceProvider,
        userDataSourceProvider);
  }

  /**
   * Skips the providers for callers that already hold all four dependencies. The argument order
   * matches the AccountPresenter constructor.
   */
  public static AccountPresenter newAccountPresenter(
      AccountContract.View view,
      PaymentDataSource paymentDataSource,
      UserAccountDataSource userAccountDataSource,
      UserDataSource userDataSource) {
    return new AccountPresenter(view, paymentDataSource, userAccountDataSource, userDataSource);
  }
}
