/*
 * Fills the injected fields of a PaymentRegistrationSuccessFragment. Three BaseFragment fields are
 * set through BaseFragment's static setters, and then the fragment's own analytics manager is set.
 * Each provider is stored when the injector is constructed and queried once for each injectMembers
 * call, so injecting twice requests new values twice.
 */
package de.raldetec.app.ui.payment.registration;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class PaymentRegistrationSuccessFragment_MembersInjector implements MembersInjector<PaymentRegistrationSuccessFragment> {
  /**
   * Provider fields keep constructor order; create passes them on unchanged.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PaymentRegistrationSuccessFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that forwards the four providers to the constructor in the same order.
   */
  public static MembersInjector<PaymentRegistrationSuccessFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PaymentRegistrationSuccessFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PaymentRegistrationSuccessFragment instance) {
    // Base class fields are filled before the fragment's own analytics field.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so analyticsManager must stay non-private (it is protected) for
   * this setter in the same package to reach it.
   */
  public static void injectAnalyticsManager(PaymentRegistrationSuccessFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
