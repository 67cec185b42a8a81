/*
 * Fills the injected fields of PaymentIntroPagerFragment from five providers. injectMembers first
 * sets the fields BaseFragment declares (user data source, error data source and Sdk), then the
 * fragment's own four. The static inject methods each assign a single field, so they can also be
 * called one at a time. The user data source and error data source providers are each asked twice
 * per injection: once for the base fields and once for the fragment's.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentIntroPagerFragment_MembersInjector implements MembersInjector<PaymentIntroPagerFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  /**
   * Used only for BaseFragment's Sdk field; the fragment itself declares no Sdk field.
   */
  private final Provider<Sdk> sdkProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentIntroPagerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Same as the constructor; no provider is asked for a value until injectMembers runs.
   */
  public static MembersInjector<PaymentIntroPagerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PaymentIntroPagerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, paymentDataSourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PaymentIntroPagerFragment instance) {
    // Base class fields are set first, so the fragment's own assignments below are made last.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain field assignment with no check, so passing null leaves the field null.
   */
  public static void injectUserDataSource(PaymentIntroPagerFragment instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectPaymentDataSource(PaymentIntroPagerFragment instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  public static void injectErrorDataSource(PaymentIntroPagerFragment instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  /**
   * Sets the tracker that onResume uses to report the screen.
   */
  public static void injectAnalyticsManager(PaymentIntroPagerFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
