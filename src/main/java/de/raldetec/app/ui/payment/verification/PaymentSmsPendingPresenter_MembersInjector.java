/*
 * Dagger member injector that sets the three @Inject fields of PaymentSmsPendingPresenter. The
 * presenter calls the data component's inject from its onCreate, so its fields are null until
 * then. injectMembers pulls one value from each provider in the order payment, analytics, error,
 * and writes each through the matching static setter.
 */
package de.raldetec.app.ui.payment.verification;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Provider;

public final class PaymentSmsPendingPresenter_MembersInjector implements MembersInjector<PaymentSmsPendingPresenter> {
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  /**
   * Only stores the providers; fresh values are fetched on each injectMembers call.
   */
  public PaymentSmsPendingPresenter_MembersInjector(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<PaymentSmsPendingPresenter> create(
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new PaymentSmsPendingPresenter_MembersInjector(paymentDataSourceProvider, analyticsManagerProvider, errorDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentSmsPendingPresenter instance) {
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  /**
   * The static setters write package-private fields directly, which works because this class
   * shares the presenter's package.
   */
  public static void injectPaymentDataSource(PaymentSmsPendingPresenter instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectAnalyticsManager(PaymentSmsPendingPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectErrorDataSource(PaymentSmsPendingPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
