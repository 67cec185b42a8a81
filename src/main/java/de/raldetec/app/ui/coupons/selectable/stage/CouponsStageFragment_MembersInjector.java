/*
 * Fills the injectable fields of a CouponsStageFragment from four providers, through Dagger's
 * MembersInjector contract. The constructor and create only store the providers. Each
 * injectMembers call asks every provider for a value again, so whether fragments share objects
 * depends on how those providers are scoped. The user data source, error data source and Sdk go
 * through BaseFragment_MembersInjector's static setters, and only the image source is written by
 * this class.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class CouponsStageFragment_MembersInjector implements MembersInjector<CouponsStageFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ImageSource> imageSourceProvider;

  public CouponsStageFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<CouponsStageFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ImageSource> imageSourceProvider) {
    return new CouponsStageFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, imageSourceProvider);
  }

  @Override
  public void injectMembers(CouponsStageFragment instance) {
    // The inherited BaseFragment fields are filled first and the fragment's own field last, so all
    // four are set once this method returns.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
  }

  /**
   * Static so a caller holding an ImageSource can set the field without a provider. It assigns the
   * field directly, so imageSource must stay visible to this package.
   */
  public static void injectImageSource(CouponsStageFragment instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
