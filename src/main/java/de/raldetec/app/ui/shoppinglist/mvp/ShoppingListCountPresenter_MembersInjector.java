/*
 * Sets the single shopping list data source field of a ShoppingListCountPresenter. The value comes
 * from the stored provider on each injectMembers call, or is given directly to the static setter.
 */
package de.raldetec.app.ui.shoppinglist.mvp;

import dagger.MembersInjector;

import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;

import javax.inject.Provider;

public final class ShoppingListCountPresenter_MembersInjector implements MembersInjector<ShoppingListCountPresenter> {
  private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public ShoppingListCountPresenter_MembersInjector(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
  }

  public static MembersInjector<ShoppingListCountPresenter> create(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider) {
    return new ShoppingListCountPresenter_MembersInjector(shoppingListDataSourceProvider);
  }

  /**
   * One provider call per injection; calling this again on the same presenter overwrites the field
   * with whatever the provider returns then.
   */
  @Override
  public void injectMembers(ShoppingListCountPresenter instance) {
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
  }

  public static void injectShoppingListDataSource(ShoppingListCountPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }
}
