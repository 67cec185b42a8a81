/*
 * Dagger factory that yields the BoxStore by calling ShoppingListModule.provideBoxStore with a
 * context taken from its provider. get() resolves the context on every call and hands off to the
 * static proxy method, which rejects a null result.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  public ShoppingListModule_ProvideBoxStoreFactory(
      ShoppingListModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    return proxyProvideBoxStore(module, contextProvider.get());
  }

  public static ShoppingListModule_ProvideBoxStoreFactory create(
      ShoppingListModule module, Provider<Context> contextProvider) {
    return new ShoppingListModule_ProvideBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore proxyProvideBoxStore(ShoppingListModule instance, Context context) {
    // A null store from the module fails here with a NullPointerException carrying this message,
    // instead of reaching callers.
    return Preconditions.checkNotNull(
        instance.provideBoxStore(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
