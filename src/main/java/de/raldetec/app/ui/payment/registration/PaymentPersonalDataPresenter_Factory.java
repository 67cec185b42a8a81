/*
 * Builds PaymentPersonalDataPresenter for dependency injection from providers of its context, SDK
 * and registration batch. get asks each provider for a value on every call and constructs a new
 * presenter, whose constructor initialises the batch it receives. create only wraps the providers,
 * while newPaymentPersonalDataPresenter constructs from values already in hand.
 */
package de.raldetec.app.ui.payment.registration;

import android.content.Context;

import dagger.internal.Factory;

import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentPersonalDataPresenter_Factory implements Factory<PaymentPersonalDataPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider;

  public PaymentPersonalDataPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<Sdk> sdkProvider,
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider) {
    this.contextProvider = contextProvider;
    this.sdkProvider = sdkProvider;
    this.registrationBatchProvider = registrationBatchProvider;
  }

  @Override
  public PaymentPersonalDataPresenter get() {
    // Provider values are passed in the constructor's parameter order: context, SDK, registration
    // batch.
    return newPaymentPersonalDataPresenter(contextProvider.get(), sdkProvider.get(), registrationBatchProvider.get());
  }

  public static PaymentPersonalDataPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<Sdk> sdkProvider,
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider) {
    return new PaymentPersonalDataPresenter_Factory(contextProvider, sdkProvider, registrationBatchProvider);
  }

  public static PaymentPersonalDataPresenter newPaymentPersonalDataPresenter(Context context, Sdk sdk, RegistrationBatch<PaymentRegistrationContainer> registrationBatch) {
    return new PaymentPersonalDataPresenter(context, sdk, registrationBatch);
  }
}
