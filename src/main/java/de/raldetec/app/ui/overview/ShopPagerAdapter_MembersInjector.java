/*
 * Writes an ImageSource into a ShopPagerAdapter. injectMembers takes one instance from the
 * provider per call and passes it to injectImageSource, which sets the package-visible field
 * directly, so that field must not become private.
 */
package de.raldetec.app.ui.overview;

import dagger.MembersInjector;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

public final class ShopPagerAdapter_MembersInjector implements MembersInjector<ShopPagerAdapter> {
  private final Provider<ImageSource> imageSourceProvider;

  public ShopPagerAdapter_MembersInjector(Provider<ImageSource> imageSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<ShopPagerAdapter> create(Provider<ImageSource> imageSourceProvider) {
    return new ShopPagerAdapter_MembersInjector(imageSourceProvider);
  }

  @Override
  public void injectMembers(ShopPagerAdapter instance) {
    // get() runs on every call, so each injected adapter asks the provider anew.
    injectImageSource(instance, imageSourceProvider.get());
  }

  public static void injectImageSource(ShopPagerAdapter instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
