/*
 * Fills the three dependency fields of a ShoppingListScannerPresenter: the shopping list data
 * source, the products data source and the analytics manager. The constructor and the create
 * factory store one Provider each. injectMembers pulls one value from every provider and writes it
 * through the static inject methods, which assign the presenter's fields directly.
 */
package de.raldetec.app.ui.shoppinglist;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.sdk.products.ProductsDataSource;

import javax.inject.Provider;

public final class ShoppingListScannerPresenter_MembersInjector implements MembersInjector<ShoppingListScannerPresenter> {
  private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  private final Provider<ProductsDataSource> productsDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so building the injector never triggers creation of
   * a dependency.
   */
  public ShoppingListScannerPresenter_MembersInjector(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ProductsDataSource> productsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.productsDataSourceProvider = productsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ShoppingListScannerPresenter> create(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ProductsDataSource> productsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShoppingListScannerPresenter_MembersInjector(shoppingListDataSourceProvider, productsDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Each call fetches a value from every provider again, so injecting the same presenter twice
   * replaces all three fields.
   */
  @Override
  public void injectMembers(ShoppingListScannerPresenter instance) {
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectProductsDataSource(instance, productsDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectShoppingListDataSource(ShoppingListScannerPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  /**
   * Direct field write with no checks; a null from the provider is stored unchanged.
   */
  public static void injectProductsDataSource(ShoppingListScannerPresenter instance,
      ProductsDataSource productsDataSource) {
    instance.productsDataSource = productsDataSource;
  }

  public static void injectAnalyticsManager(ShoppingListScannerPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
