/*
 * Sets the image source and error source fields of ShopListPresenter from their Providers. Each
 * injectMembers call takes a fresh get() from both providers, and the static methods assign the
 * package-visible fields directly. create is a static factory that matches the constructor.
 */
package de.raldetec.app.ui.shops.list;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

public final class ShopListPresenter_MembersInjector implements MembersInjector<ShopListPresenter> {
  private final Provider<ImageSource> imageSourceProvider;
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public ShopListPresenter_MembersInjector(
      Provider<ImageSource> imageSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<ShopListPresenter> create(
      Provider<ImageSource> imageSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new ShopListPresenter_MembersInjector(imageSourceProvider, errorDataSourceProvider);
  }

  @Override
  public void injectMembers(ShopListPresenter instance) {
    // Sets imageSource first and errorDataSource second, each from its own provider.
    injectImageSource(instance, imageSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectImageSource(ShopListPresenter instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static void injectErrorDataSource(
      ShopListPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
