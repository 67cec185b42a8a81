/*
 * Supplies a ProfilePaymentIntroFragment with its dependencies in two layers. First come the three
 * values set by BaseFragment_MembersInjector's helpers, then four values set through
 * PaymentIntroPagerFragment_MembersInjector's helpers. The five providers are held from
 * construction until injectMembers runs, and the user and error providers feed both layers.
 */
package com.dratarel.vpmarktkauf.ui.profile;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.payment.registration.PaymentIntroPagerFragment_MembersInjector;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ProfilePaymentIntroFragment_MembersInjector implements MembersInjector<ProfilePaymentIntroFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  /**
   * Used only by the second, payment-intro layer of injectMembers, together with
   * analyticsManagerProvider.
   */
  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ProfilePaymentIntroFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ProfilePaymentIntroFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ProfilePaymentIntroFragment_MembersInjector(userDataSourceProvider,
        errorDataSourceProvider, sdkProvider, paymentDataSourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ProfilePaymentIntroFragment instance) {
    // The base layer runs first, and the pager-layer calls below follow it in this fixed order.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // get() is called again here instead of reusing the value from the base layer. Whether both
    // layers hold one shared UserDataSource therefore depends on the provider's binding scope, and
    // the same holds for ErrorDataSource two lines down.
    PaymentIntroPagerFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    PaymentIntroPagerFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }
}
