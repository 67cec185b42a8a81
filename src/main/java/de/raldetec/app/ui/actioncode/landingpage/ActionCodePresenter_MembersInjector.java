/*
 * Fills five fields of an ActionCodePresenter from providers held since construction: Context,
 * analytics manager, coupon data source, shop data source and favorite shop manager.
 * injectMembers() calls each provider once and passes the value to the matching static setter,
 * which assigns the presenter's field directly. Unlike the fragment injectors, no
 * BaseFragment_MembersInjector setter is called here.
 */
package de.raldetec.app.ui.actioncode.landingpage;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;

import javax.inject.Provider;

public final class ActionCodePresenter_MembersInjector
    implements MembersInjector<ActionCodePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  /**
   * Named couponDataSourceProvider and feeding the couponDataSource field, while the stage
   * presenter's injector uses couponingDataSource for the same type, so keep each name matched to
   * the field its presenter declares.
   */
  private final Provider<CouponingDataSource> couponDataSourceProvider;
  private final Provider<ShopDataSource> shopDataSourceProvider;
  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public ActionCodePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CouponingDataSource> couponDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.couponDataSourceProvider = couponDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
  }

  public static MembersInjector<ActionCodePresenter> create(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CouponingDataSource> couponDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider) {
    return new ActionCodePresenter_MembersInjector(
        contextProvider,
        analyticsManagerProvider,
        couponDataSourceProvider,
        shopDataSourceProvider,
        favoriteShopManagerProvider);
  }

  /**
   * Runs the five setters in declaration order. A provider that throws stops injection midway,
   * leaving the fields after it unset.
   */
  @Override
  public void injectMembers(ActionCodePresenter instance) {
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCouponDataSource(instance, couponDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
  }

  /**
   * Each static setter assigns straight into the field, so the presenter's fields cannot be
   * private. The setters can also be called alone to replace one dependency.
   */
  public static void injectContext(ActionCodePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(ActionCodePresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectCouponDataSource(ActionCodePresenter instance,
      CouponingDataSource couponDataSource) {
    instance.couponDataSource = couponDataSource;
  }

  public static void injectShopDataSource(ActionCodePresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectFavoriteShopManager(ActionCodePresenter instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }
}
