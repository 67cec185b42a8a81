/*
 * Dagger member injector for PaymentSmsPendingFragment. It keeps five providers. On injectMembers
 * it first fills the three fields owned by the base fragment through BaseFragment_MembersInjector,
 * then the fragment's own paymentDataSource and globalPreferencesDataSource. Each call asks every
 * provider for a value, so provider scoping decides whether instances are shared between
 * fragments.
 */
package de.raldetec.app.ui.payment.verification;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentSmsPendingFragment_MembersInjector implements MembersInjector<PaymentSmsPendingFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PaymentSmsPendingFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  public static MembersInjector<PaymentSmsPendingFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    // Same as calling the constructor; the factory returns it typed as a MembersInjector so
    // callers need not know the concrete class.
    return new PaymentSmsPendingFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, paymentDataSourceProvider, globalPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(PaymentSmsPendingFragment instance) {
    // Base-class fields are set first, then the subclass's own fields.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
  }

  /**
   * Static so a field can be set without building an injector; it writes the public field directly
   * with no null check.
   */
  public static void injectPaymentDataSource(PaymentSmsPendingFragment instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  /**
   * globalPreferencesDataSource is package-private in the fragment, which this class can write
   * because it shares that package.
   */
  public static void injectGlobalPreferencesDataSource(PaymentSmsPendingFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }
}
