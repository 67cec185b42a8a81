/*
 * Dagger factory for PaymentPreferenceDataSource. On each get() it resolves a Context from its
 * provider and passes it to PreferenceModule.providePaymentPreferenceManager. The module builds a
 * fresh PaymentPreferences for every call. The static proxy enforces a non-null result by throwing
 * a NullPointerException with the given message.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

public final class PreferenceModule_ProvidePaymentPreferenceManagerFactory implements Factory<PaymentPreferenceDataSource> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePaymentPreferenceManagerFactory(PreferenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentPreferenceDataSource get() {
    // There is no caching here, so every get() yields a separate instance unless the component
    // wraps this factory.
    return proxyProvidePaymentPreferenceManager(module, contextProvider.get());
  }

  public static PreferenceModule_ProvidePaymentPreferenceManagerFactory create(PreferenceModule module,
      Provider<Context> contextProvider) {
    return new PreferenceModule_ProvidePaymentPreferenceManagerFactory(module, contextProvider);
  }

  public static PaymentPreferenceDataSource proxyProvidePaymentPreferenceManager(
      PreferenceModule instance, Context context) {
    // The message tells the maintainer that the module method must not return null unless it is
    // marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providePaymentPreferenceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
