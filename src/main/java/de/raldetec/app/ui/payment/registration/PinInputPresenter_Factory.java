/*
 * Dagger factory that builds PinInputPresenter instances with the registration batch taken from
 * its provider.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.internal.Factory;

import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import javax.inject.Provider;

public final class PinInputPresenter_Factory implements Factory<PinInputPresenter> {
  private final Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider;

  public PinInputPresenter_Factory(
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider) {
    this.registrationBatchProvider = registrationBatchProvider;
  }

  @Override
  public PinInputPresenter get() {
    // Calls the provider on every get, so each call returns a new presenter.
    return new PinInputPresenter(registrationBatchProvider.get());
  }

  public static PinInputPresenter_Factory create(
      Provider<RegistrationBatch<PaymentRegistrationContainer>> registrationBatchProvider) {
    return new PinInputPresenter_Factory(registrationBatchProvider);
  }

  /**
   * Builds a presenter directly from an existing batch, without any provider.
   */
  public static PinInputPresenter newPinInputPresenter(
      RegistrationBatch<PaymentRegistrationContainer> registrationBatch) {
    return new PinInputPresenter(registrationBatch);
  }
}
