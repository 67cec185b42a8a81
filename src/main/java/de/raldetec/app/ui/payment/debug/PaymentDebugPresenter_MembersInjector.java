/*
 * Dagger MembersInjector for PaymentDebugPresenter. It holds one Provider for each injected field,
 * and injectMembers takes a value from each provider and writes it into the matching field of the
 * presenter. The static inject methods each set a single field and can also be called on their
 * own. Direct assignment works because the presenter's fields are package-private or protected and
 * this class is in the same package.
 */
package de.raldetec.app.ui.payment.debug;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;

import javax.inject.Provider;

public final class PaymentDebugPresenter_MembersInjector implements MembersInjector<PaymentDebugPresenter> {
  /**
   * Each provider is asked once per injectMembers call. Whether that gives a shared or a new
   * instance depends on how the provider is bound.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider;

  public PaymentDebugPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.preferenceDataSourceProvider = preferenceDataSourceProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same four providers.
   */
  public static MembersInjector<PaymentDebugPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<PaymentPreferenceDataSource> preferenceDataSourceProvider) {
    return new PaymentDebugPresenter_MembersInjector(
        userDataSourceProvider, paymentDataSourceProvider, errorDataSourceProvider, preferenceDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentDebugPresenter instance) {
    // Fields are set in this order. If a provider throws, the fields after it are left unset.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectPreferenceDataSource(instance, preferenceDataSourceProvider.get());
  }

  public static void injectUserDataSource(PaymentDebugPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectPaymentDataSource(PaymentDebugPresenter instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectErrorDataSource(PaymentDebugPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectPreferenceDataSource(PaymentDebugPresenter instance,
      PaymentPreferenceDataSource preferenceDataSource) {
    // The presenter declares this field protected, and same-package access is what lets this class
    // assign it.
    instance.preferenceDataSource = preferenceDataSource;
  }
}
