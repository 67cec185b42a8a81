/*
 * Dagger factory that produces ImageSource by calling ImageModule.provideImageSource with a
 * context taken from its provider. It enforces a non-null result.
 */
package de.raldetec.app.data.image;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Provider;

public final class ImageModule_ProvideImageSourceFactory implements Factory<ImageSource> {
  private final ImageModule module;

  private final Provider<Context> contextProvider;

  public ImageModule_ProvideImageSourceFactory(ImageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageSource get() {
    // The context is fetched and the module is invoked again on every call. Nothing is cached in
    // this factory.
    return proxyProvideImageSource(module, contextProvider.get());
  }

  public static ImageModule_ProvideImageSourceFactory create(ImageModule module,
      Provider<Context> contextProvider) {
    return new ImageModule_ProvideImageSourceFactory(module, contextProvider);
  }

  public static ImageSource proxyProvideImageSource(ImageModule instance, Context context) {
    // Throws NullPointerException with this message if provideImageSource yields null.
    return Preconditions.checkNotNull(instance.provideImageSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
