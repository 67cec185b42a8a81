/*
 * Fills a CouponDetailPresenter's six injected fields from providers it holds since construction.
 * Each call to injectMembers takes one value from each provider. It writes the two inherited
 * fields through BaseDetailPresenter_MembersInjector's static setters and the four fields declared
 * on CouponDetailPresenter through its own setters.
 */
package de.raldetec.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class CouponDetailPresenter_MembersInjector
    implements MembersInjector<CouponDetailPresenter> {
  /**
   * One provider per injected field: two for the base presenter and four for CouponDetailPresenter
   * itself.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  private final Provider<CouponingDataSource> couponingDataSourceProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  /**
   * Only stores the providers; none of them is queried until injectMembers runs.
   */
  public CouponDetailPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.couponingDataSourceProvider = couponingDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as MembersInjector so callers see only
   * injectMembers.
   */
  public static MembersInjector<CouponDetailPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new CouponDetailPresenter_MembersInjector(
        userDataSourceProvider,
        analyticsManagerProvider,
        errorDataSourceProvider,
        shoppingListDataSourceProvider,
        couponingDataSourceProvider,
        shopDataSourceProvider);
  }

  /**
   * Each call draws fresh values from all six providers; whether these are shared instances
   * depends on how the providers are bound.
   */
  @Override
  public void injectMembers(CouponDetailPresenter instance) {
    // Inherited fields go first through the base presenter's setters, then the subclass fields in
    // the order their providers are stored.
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectCouponingDataSource(instance, couponingDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  /**
   * Each static setter writes one package-visible field directly, which is why the presenter's
   * injected fields are not private.
   */
  public static void injectErrorDataSource(
      CouponDetailPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectShoppingListDataSource(
      CouponDetailPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  public static void injectCouponingDataSource(
      CouponDetailPresenter instance, CouponingDataSource couponingDataSource) {
    instance.couponingDataSource = couponingDataSource;
  }

  public static void injectShopDataSource(
      CouponDetailPresenter instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
