/*
 * Fills the injected fields of any BaseDetailFragment, whatever its presenter type, from six
 * providers. The three fields of the base fragment are set through BaseFragment_MembersInjector,
 * and the image, settings and payment sources through the static setters here, in that order, each
 * with its own get from its provider.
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

/**
 * Generic only to match the fragment's type; no presenter is touched during injection.
 */
public final class BaseDetailFragment_MembersInjector<P extends BaseDetailContract.Presenter>
    implements MembersInjector<BaseDetailFragment<P>> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ImageSource> imageSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<PaymentDataSource> paymentDataSourceProvider;

  /**
   * Only keeps the providers; values are fetched when injectMembers runs.
   */
  public BaseDetailFragment_MembersInjector(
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
   * Static factory that lets the type parameter be inferred at the call site.
   */
  public static <P extends BaseDetailContract.Presenter> MembersInjector<BaseDetailFragment<P>> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider) {
    return new BaseDetailFragment_MembersInjector<P>(
        userDataSourceProvider, errorDataSourceProvider, sdkProvider, imageSourceProvider,
        settingsDataSourceProvider, paymentDataSourceProvider);
  }

  /**
   * Must run before onViewCreated reads settingsDataSource and before pay reads paymentDataSource,
   * or those reads find null.
   */
  @Override
  public void injectMembers(BaseDetailFragment<P> instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // The setters below are static, so other code can set these BaseDetailFragment fields without
    // building an injector.
    injectImageSource(instance, imageSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
  }

  /**
   * Writes the package-visible field directly, as do the other two setters.
   */
  public static <P extends BaseDetailContract.Presenter> void injectImageSource(
      BaseDetailFragment<P> instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static <P extends BaseDetailContract.Presenter> void injectSettingsDataSource(
      BaseDetailFragment<P> instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static <P extends BaseDetailContract.Presenter> void injectPaymentDataSource(
      BaseDetailFragment<P> instance, PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }
}
