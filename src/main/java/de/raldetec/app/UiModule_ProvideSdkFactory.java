/*
 * Dagger factory returning the Sdk held by UiModule, null-checked through the static proxy.
 */
package de.raldetec.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.sdk.Sdk;

public final class UiModule_ProvideSdkFactory implements Factory<Sdk> {
  private final UiModule module;

  public UiModule_ProvideSdkFactory(UiModule module) {
    this.module = module;
  }

  @Override
  public Sdk get() {
    // The module returns the same stored Sdk object on every call, so repeated get() calls share
    // one instance.
    return proxyProvideSdk(module);
  }

  public static UiModule_ProvideSdkFactory create(UiModule module) {
    return new UiModule_ProvideSdkFactory(module);
  }

  public static Sdk proxyProvideSdk(UiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSdk(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
