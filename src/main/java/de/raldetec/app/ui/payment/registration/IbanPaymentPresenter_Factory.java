/*
 * Builds IbanPaymentPresenter instances for dependency injection. Both providers are stored at
 * construction and asked for a value on each get(), so each presenter gets whatever registration
 * batch and payment data source the providers hand out at that moment. newIbanPaymentPresenter
 * skips the providers and takes values the caller already holds.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.internal.Factory;

import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import javax.inject.Provider;

public final class IbanPaymentPresenter_Factory implements Factory<IbanPaymentPresenter> {
  private final Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  public IbanPaymentPresenter_Factory(
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.registrationBatchProvider = registrationBatchProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  @Override
  public IbanPaymentPresenter get() {
    // The batch provider is asked before the data source provider; if either provider throws, the
    // exception propagates and no presenter is built.
    return new IbanPaymentPresenter(
        registrationBatchProvider.get(), paymentDataSourceProvider.get());
  }

  public static IbanPaymentPresenter_Factory create(
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new IbanPaymentPresenter_Factory(registrationBatchProvider, paymentDataSourceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static IbanPaymentPresenter newIbanPaymentPresenter(
      RegistrationBatch<PaymentRegistrationContainer> registrationBatch,
      PaymentDataSource paymentDataSource) {
    return new IbanPaymentPresenter(registrationBatch, paymentDataSource);
  }
}
