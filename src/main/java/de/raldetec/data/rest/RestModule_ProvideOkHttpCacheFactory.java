/*
 * Factory that creates the OkHttp Cache through RestModule. Each get call takes a Context from the
 * provider and passes it to the module. The static create method builds the factory, and
 * proxyProvideOkHttpCache calls the module method directly.
 */
package de.raldetec.data.rest;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class RestModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final RestModule module;

  private final Provider<Context> contextProvider;

  public RestModule_ProvideOkHttpCacheFactory(RestModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return proxyProvideOkHttpCache(module, contextProvider.get());
  }

  public static RestModule_ProvideOkHttpCacheFactory create(RestModule module,
      Provider<Context> contextProvider) {
    return new RestModule_ProvideOkHttpCacheFactory(module, contextProvider);
  }

  public static Cache proxyProvideOkHttpCache(RestModule instance, Context context) {
    // checkNotNull throws with this message if the module returns null, because the provider
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
