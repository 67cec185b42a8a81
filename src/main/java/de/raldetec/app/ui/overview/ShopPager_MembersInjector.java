/*
 * Writes a ShopDataSource and a UserDataSource into a ShopPager. The constructor and create only
 * keep the two providers, and nothing is fetched until injectMembers. That method calls each
 * provider's get() once and hands the results to the static setters.
 */
package de.raldetec.app.ui.overview;

import dagger.MembersInjector;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class ShopPager_MembersInjector implements MembersInjector<ShopPager> {
  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public ShopPager_MembersInjector(Provider<ShopDataSource> shopDataSourceProvider, Provider<UserDataSource> userDataSourceProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<ShopPager> create(Provider<ShopDataSource> shopDataSourceProvider, Provider<UserDataSource> userDataSourceProvider) {
    return new ShopPager_MembersInjector(shopDataSourceProvider, userDataSourceProvider);
  }

  @Override
  public void injectMembers(ShopPager instance) {
    // The shop data source is set before the user data source, and both are set before
    // injectMembers returns.
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  public static void injectShopDataSource(ShopPager instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  /**
   * Can be called alone to set just this field; the field must be visible within the package.
   */
  public static void injectUserDataSource(ShopPager instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
