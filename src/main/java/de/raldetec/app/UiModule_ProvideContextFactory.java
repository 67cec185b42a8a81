/*
 * Dagger factory that returns the Context from UiModule.provideContext, which is the Application
 * passed to the module, and null-checks it.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideContextFactory implements Factory<Context> {
  private final UiModule module;

  public UiModule_ProvideContextFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // This factory caches nothing; it reads the module field again on each call.
    return proxyProvideContext(module);
  }

  public static UiModule_ProvideContextFactory create(UiModule module) {
    return new UiModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
