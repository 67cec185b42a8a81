/*
 * Fills a CouponDetailFragment's dependencies from six providers: three fields of the base
 * fragment, three of the base detail fragment, and the fragment's own settingsDataSource.
 * injectMembers reuses the static setters of the two base injectors for inherited fields and
 * writes only the subclass field itself.
 */
package de.raldetec.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class CouponDetailFragment_MembersInjector
    implements MembersInjector<CouponDetailFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ImageSource> imageSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  public CouponDetailFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
  }

  /**
   * Only wraps the six providers; none of them is read until injectMembers runs.
   */
  public static MembersInjector<CouponDetailFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new CouponDetailFragment_MembersInjector(
        userDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider,
        imageSourceProvider,
        settingsDataSourceProvider,
        paymentDataSourceProvider);
  }

  /**
   * Inherited fields are set first, from the most general base class down, and the subclass field
   * last.
   */
  @Override
  public void injectMembers(CouponDetailFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    BaseDetailFragment_MembersInjector.injectImageSource(instance, imageSourceProvider.get());
    // settingsDataSourceProvider is asked twice: here for the field that the detail-fragment
    // setter writes, and below for CouponDetailFragment's own field of the same name. Inside
    // CouponDetailFragment, its own field hides any inherited one, so that is the one its methods
    // read.
    BaseDetailFragment_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    BaseDetailFragment_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Writes the package-visible field directly, so a caller can set the value without a provider.
   */
  public static void injectSettingsDataSource(
      CouponDetailFragment instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
