/*
 * Wraps PaymentRegistrationModule.provideViewPortWidth in a Factory. The proxy returns the
 * primitive width, and get boxes it as an Integer to fit the Provider interface. No null check is
 * needed because an int cannot be null.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import dagger.internal.Factory;

public final class PaymentRegistrationModule_ProvideViewPortWidthFactory implements Factory<Integer> {
  private final PaymentRegistrationModule module;

  public PaymentRegistrationModule_ProvideViewPortWidthFactory(PaymentRegistrationModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return proxyProvideViewPortWidth(module);
  }

  public static PaymentRegistrationModule_ProvideViewPortWidthFactory create(PaymentRegistrationModule module) {
    return new PaymentRegistrationModule_ProvideViewPortWidthFactory(module);
  }

  public static int proxyProvideViewPortWidth(PaymentRegistrationModule instance) {
    return instance.provideViewPortWidth();
  }
}
