/*
 * Adapts PaymentRegistrationModule.provideRegistrationBatch to a Factory. get first asks the
 * data-source provider for a PaymentDataSource and then calls the module with it, so each call
 * produces a new batch. The component wraps this factory in DoubleCheck, so it runs once per
 * component.
 */
package de.raldetec.app.ui.payment.registration.dependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentRegistrationContainer;
import de.raldetec.payment.registration.RegistrationBatch;

import javax.inject.Provider;

public final class PaymentRegistrationModule_ProvideRegistrationBatchFactory implements Factory<RegistrationBatch<PaymentRegistrationContainer>> {
  private final PaymentRegistrationModule module;
  private final Provider<PaymentDataSource> paymentDataSourceProvider;
  
  public PaymentRegistrationModule_ProvideRegistrationBatchFactory(
      PaymentRegistrationModule module, 
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.module = module;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }
  
  @Override
  public RegistrationBatch<PaymentRegistrationContainer> get() {
    return proxyProvideRegistrationBatch(module, paymentDataSourceProvider.get());
  }

  public static PaymentRegistrationModule_ProvideRegistrationBatchFactory create(
      PaymentRegistrationModule module, 
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new PaymentRegistrationModule_ProvideRegistrationBatchFactory(module, paymentDataSourceProvider);
  }

  public static RegistrationBatch<PaymentRegistrationContainer> proxyProvideRegistrationBatch(PaymentRegistrationModule instance, PaymentDataSource paymentDataSource) {
    // A null batch from the module becomes an immediate NullPointerException with this message
    // instead of being handed to consumers.
    return Preconditions.checkNotNull(instance.provideRegistrationBatch(paymentDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
