/*
 * Dagger factory that builds the ShoppingListTypeAheadDataSource from the module and a BoxStore
 * provider. get() fetches the store on each call and passes it to the static proxy, which invokes
 * the module method and rejects null.
 */
package de.raldetec.app.data.shoppinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory implements Factory<ShoppingListTypeAheadDataSource> {
  private final ShoppingListModule module;

  private final Provider<BoxStore> boxStoreProvider;

  public ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory(
      ShoppingListModule module, Provider<BoxStore> boxStoreProvider) {
    this.module = module;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ShoppingListTypeAheadDataSource get() {
    return proxyProvideShoppingListTypeAheadDataSource(module, boxStoreProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory create(
      ShoppingListModule module, Provider<BoxStore> boxStoreProvider) {
    return new ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory(module, boxStoreProvider);
  }

  public static ShoppingListTypeAheadDataSource proxyProvideShoppingListTypeAheadDataSource(
      ShoppingListModule instance, BoxStore boxStore) {
    // A null from provideShoppingListTypeAheadDataSource ends here with a NullPointerException
    // carrying the message below, so get() never returns null.
    return Preconditions.checkNotNull(
        instance.provideShoppingListTypeAheadDataSource(boxStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
