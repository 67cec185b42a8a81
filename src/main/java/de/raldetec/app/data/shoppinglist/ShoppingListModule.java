/*
 * Dagger module that supplies one BoxStore and the two shopping list data sources built on it. A
 * store passed to the second constructor replaces the one built from MyObjectBox. Both
 * repositories receive whichever store provideBoxStore returns.
 */
package de.raldetec.app.data.shoppinglist;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import io.objectbox.BoxStore;

import javax.inject.Singleton;

@Module
public class ShoppingListModule {

  private BoxStore mockBoxStore = null;

  public ShoppingListModule() {
  }

  public ShoppingListModule(BoxStore mockBoxStore) {
    this.mockBoxStore = mockBoxStore;
  }

  @Provides
  @Singleton
  BoxStore provideBoxStore(Context context) {
    // With no store passed in, the store is built from MyObjectBox's model, bound to the Android
    // context.
    if (mockBoxStore != null) {
      return mockBoxStore;
    } else {
      return MyObjectBox.builder()
          .androidContext(context)
          .build();
    }
  }

  @Provides
  @Singleton
  ShoppingListDataSource provideShoppingListDataSource(Context context, GlobalPreferencesDataSource preferencesDataSource, BoxStore boxStore) {
    return new ShoppingListRepository(boxStore, preferencesDataSource);
  }

  @Provides
  @Singleton
  ShoppingListTypeAheadDataSource provideShoppingListTypeAheadDataSource(BoxStore boxStore) {
    return new ShoppingListTypeAheadRepository(boxStore);
  }
}
