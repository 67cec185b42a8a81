/*
 * Writes an ImageSource into the lateinit field of a ReceiptHeaderViewHolder. injectMembers takes
 * one instance from the provider per call and passes it to injectImageSource.
 */
package de.raldetec.app.ui.receipt.detail.common;

import dagger.MembersInjector;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

public final class ReceiptHeaderViewHolder_MembersInjector implements MembersInjector<ReceiptHeaderViewHolder> {
  private final Provider<ImageSource> imageSourceProvider;

  public ReceiptHeaderViewHolder_MembersInjector(Provider<ImageSource> imageSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
  }

  public static MembersInjector<ReceiptHeaderViewHolder> create(Provider<ImageSource> imageSourceProvider) {
    return new ReceiptHeaderViewHolder_MembersInjector(imageSourceProvider);
  }

  @Override
  public void injectMembers(ReceiptHeaderViewHolder instance) {
    injectImageSource(instance, imageSourceProvider.get());
  }

  public static void injectImageSource(ReceiptHeaderViewHolder instance, ImageSource imageSource) {
    // Until this runs, reading imageSource throws UninitializedPropertyAccessException, because
    // the Kotlin property is lateinit.
    instance.imageSource = imageSource;
  }
}
