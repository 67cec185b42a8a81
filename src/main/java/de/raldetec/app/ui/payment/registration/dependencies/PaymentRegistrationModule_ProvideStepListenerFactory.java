/*
 * Wraps PaymentRegistrationModule.provideStepListener in a Factory; get delegates to the static
 * proxy, which rejects a null listener. The module returns the listener passed to its constructor,
 * so a module built with null fails here on first use.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.ui.payment.registration.PaymentRegistrationStepListener;

public final class PaymentRegistrationModule_ProvideStepListenerFactory implements Factory<PaymentRegistrationStepListener> {
  private final PaymentRegistrationModule module;
  
  public PaymentRegistrationModule_ProvideStepListenerFactory(PaymentRegistrationModule module) {  
    this.module = module;
  }
  
  @Override
  public PaymentRegistrationStepListener get() {  
    return proxyProvideStepListener(module);
  }

  public static PaymentRegistrationModule_ProvideStepListenerFactory create(PaymentRegistrationModule module) {
    return new PaymentRegistrationModule_ProvideStepListenerFactory(module);
  }

  public static PaymentRegistrationStepListener proxyProvideStepListener(PaymentRegistrationModule instance) {
    return Preconditions.checkNotNull(instance.provideStepListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
