/*
 * Fills the injected fields of PaymentPendingPagerFragment from four providers. injectMembers
 * first sets BaseFragment's user data source, error data source and Sdk fields, then the
 * fragment's payment data source and user data source, so the user data source provider is asked
 * twice per injection. The static inject methods each assign one field.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentPendingPagerFragment_MembersInjector implements MembersInjector<PaymentPendingPagerFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Needed only for BaseFragment's error data source field; this fragment declares no such field
   * of its own.
   */
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  public PaymentPendingPagerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  /**
   * Stores the providers; no values are requested until injectMembers runs.
   */
  public static MembersInjector<PaymentPendingPagerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new PaymentPendingPagerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, paymentDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentPendingPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // The fragment's own fields follow the base ones, with payment data source set before user
    // data source.
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  /**
   * Sets the field that is read when the pending button asks for the cached payment status.
   */
  public static void injectPaymentDataSource(PaymentPendingPagerFragment instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectUserDataSource(PaymentPendingPagerFragment instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
