/*
 * Dagger factory that creates a new SummaryPresenter on each get call. It fetches the four
 * constructor arguments from their providers, builds the presenter, then sets its injected
 * ErrorDataSource field. The static helpers build the factory from providers or create a presenter
 * directly from plain values.
 */
package de.raldetec.app.ui.payment.registration.summary;

import android.content.Context;

import dagger.internal.Factory;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import javax.inject.Provider;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<RegistrationBatch<PaymentRegistrationContainer>>
      registrationBatchProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  /**
   * Supplies the int viewPortWidth argument; the Integer is unboxed, so a null from this provider
   * throws NullPointerException.
   */
  private final Provider<Integer> viewPortWidthProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public SummaryPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<Integer> viewPortWidthProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.registrationBatchProvider = registrationBatchProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.viewPortWidthProvider = viewPortWidthProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  @Override
  public SummaryPresenter get() {
    SummaryPresenter instance =
        new SummaryPresenter(
            contextProvider.get(),
            registrationBatchProvider.get(),
            paymentDataSourceProvider.get(),
            viewPortWidthProvider.get());
    // The presenter is returned only after this step, so callers of get never see errorDataSource
    // unset.
    SummaryPresenter_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    return instance;
  }

  /**
   * Returns a new factory holding the same five providers.
   */
  public static SummaryPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<Integer> viewPortWidthProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new SummaryPresenter_Factory(
        contextProvider,
        registrationBatchProvider,
        paymentDataSourceProvider,
        viewPortWidthProvider,
        errorDataSourceProvider);
  }

  /**
   * Skips field injection, so a presenter made here keeps a null errorDataSource unless it is set
   * afterwards.
   */
  public static SummaryPresenter newSummaryPresenter(
      Context context,
      RegistrationBatch<PaymentRegistrationContainer> registrationBatch,
      PaymentDataSource paymentDataSource,
      int viewPortWidth) {
    return new SummaryPresenter(context, registrationBatch, paymentDataSource, viewPortWidth);
  }
}
