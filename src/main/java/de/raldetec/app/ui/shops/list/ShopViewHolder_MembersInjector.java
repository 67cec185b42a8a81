/*
 * Sets the single imageSource field of ShopViewHolder from its Provider, calling get() once per
 * injectMembers. The static method can also set the field directly.
 */
package de.raldetec.app.ui.shops.list;

import dagger.MembersInjector;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

public final class ShopViewHolder_MembersInjector implements MembersInjector<ShopViewHolder> {
  private final Provider<ImageSource> imageSourceProvider;

  public ShopViewHolder_MembersInjector(Provider<ImageSource> imageSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<ShopViewHolder> create(Provider<ImageSource> imageSourceProvider) {
    return new ShopViewHolder_MembersInjector(imageSourceProvider);
  }

  @Override
  public void injectMembers(ShopViewHolder instance) {
    injectImageSource(instance, imageSourceProvider.get());
  }

  public static void injectImageSource(ShopViewHolder instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
