/*
 * Dagger factory that builds the ShoppingListDataSource through
 * ShoppingListModule.provideShoppingListDataSource. It holds the module and providers for the
 * context, preferences and BoxStore. get() resolves all three and passes them to the static proxy,
 * which can also be called directly with values already in hand.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ShoppingListModule_ProvideShoppingListDataSourceFactory implements Factory<ShoppingListDataSource> {
  private final ShoppingListModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider;

  private final Provider<BoxStore> storeProvider;

  public ShoppingListModule_ProvideShoppingListDataSourceFactory(
      ShoppingListModule module,
      Provider<Context> contextProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<BoxStore> storeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ShoppingListDataSource get() {
    // Java evaluates arguments left to right, so each time get() runs the providers are asked in
    // the order context, preferences, store.
    return proxyProvideShoppingListDataSource(module, contextProvider.get(), preferencesDataSourceProvider.get(), storeProvider.get());
  }

  public static ShoppingListModule_ProvideShoppingListDataSourceFactory create(
      ShoppingListModule module,
      Provider<Context> contextProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider,
      Provider<BoxStore> storeProvider) {
    return new ShoppingListModule_ProvideShoppingListDataSourceFactory(module, contextProvider, preferencesDataSourceProvider, storeProvider);
  }

  public static ShoppingListDataSource proxyProvideShoppingListDataSource(
      ShoppingListModule instance,
      Context context,
      GlobalPreferencesDataSource preferencesDataSource,
      BoxStore boxStore) {
    // Checks the module's result and throws a NullPointerException with this message if it is
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideShoppingListDataSource(context, preferencesDataSource, boxStore),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
