/*
 * Dagger factory that builds the LocationSource by passing a Context from its provider to
 * LocationModule.provideLocationSource, and rejects a null result.
 */
package de.raldetec.data.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideLocationSourceFactory implements Factory<LocationSource> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideLocationSourceFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSource get() {
    // Pulls the Context from its provider on every call, then delegates to the static helper
    // below.
    return proxyProvideLocationSource(module, contextProvider.get());
  }

  public static LocationModule_ProvideLocationSourceFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationSourceFactory(module, contextProvider);
  }

  public static LocationSource proxyProvideLocationSource(LocationModule instance,
      Context context) {
    // A null from the module ends in a NullPointerException carrying this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.provideLocationSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
