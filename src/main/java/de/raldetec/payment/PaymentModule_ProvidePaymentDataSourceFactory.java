/*
 * Factory that produces a PaymentDataSource. It resolves context, preference and location
 * dependencies from providers and hands them to PaymentModule.providePaymentDataSource through a
 * static proxy that rejects a null result. The constructor and create only store references, so
 * nothing is resolved until get() is called.
 */
package de.raldetec.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.location.LocationSource;

import javax.inject.Provider;

public final class PaymentModule_ProvidePaymentDataSourceFactory implements Factory<PaymentDataSource> {
  private final PaymentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentPreferenceDataSource> paymentPreferencesProvider;

  private final Provider<LocationSource> locationSourceProvider;

  public PaymentModule_ProvidePaymentDataSourceFactory(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider,
      Provider<LocationSource> locationSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.paymentPreferencesProvider = paymentPreferencesProvider;
    this.locationSourceProvider = locationSourceProvider;
  }

  @Override
  public PaymentDataSource get() {
    // This class keeps no instance. Each get() asks all three providers again, in argument order
    // (context, preferences, location), and calls the module again.
    return proxyProvidePaymentDataSource(module, contextProvider.get(), paymentPreferencesProvider.get(), locationSourceProvider.get());
  }

  public static PaymentModule_ProvidePaymentDataSourceFactory create(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferencesProvider,
      Provider<LocationSource> locationSourceProvider) {
    return new PaymentModule_ProvidePaymentDataSourceFactory(module, contextProvider, paymentPreferencesProvider, locationSourceProvider);
  }

  public static PaymentDataSource proxyProvidePaymentDataSource(PaymentModule instance,
      Context context, PaymentPreferenceDataSource preferences, LocationSource locationSource) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(instance.providePaymentDataSource(context, preferences, locationSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
