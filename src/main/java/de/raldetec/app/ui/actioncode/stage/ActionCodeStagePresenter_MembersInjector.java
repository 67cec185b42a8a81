/*
 * Fills six fields of an ActionCodeStagePresenter: Context, coupon data source, image source,
 * favorite shop manager, shop data source and analytics manager. Providers are captured once in
 * the constructor or create(). Each injectMembers call reads every provider again and hands the
 * value to a static setter that assigns the presenter's field directly. It differs from the
 * landing-page presenter's injector by the extra ImageSource and by naming the coupon source
 * couponingDataSource.
 */
package de.raldetec.app.ui.actioncode.stage;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;

import javax.inject.Provider;

public final class ActionCodeStagePresenter_MembersInjector
    implements MembersInjector<ActionCodeStagePresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<CouponingDataSource> couponingDataSourceProvider;
  private final Provider<ImageSource> imageSourceProvider;
  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;
  private final Provider<ShopDataSource> shopDataSourceProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Parameter order must match create() and the positional call there. All six provider types
   * differ, so passing two of them in swapped positions fails to compile rather than wiring the
   * wrong dependency.
   */
  public ActionCodeStagePresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.couponingDataSourceProvider = couponingDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ActionCodeStagePresenter> create(
      Provider<Context> contextProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActionCodeStagePresenter_MembersInjector(
        contextProvider,
        couponingDataSourceProvider,
        imageSourceProvider,
        favoriteShopManagerProvider,
        shopDataSourceProvider,
        analyticsManagerProvider);
  }

  /**
   * Order follows field declaration, not dependency. The setters are independent of each other, so
   * reordering them changes only which provider is called first and which fields stay unset if one
   * throws.
   */
  @Override
  public void injectMembers(ActionCodeStagePresenter instance) {
    injectContext(instance, contextProvider.get());
    injectCouponingDataSource(instance, couponingDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Like every setter here, this stores the given reference without checking it, so the
   * presenter's field must be reachable from this package.
   */
  public static void injectContext(ActionCodeStagePresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectCouponingDataSource(ActionCodeStagePresenter instance,
      CouponingDataSource couponingDataSource) {
    instance.couponingDataSource = couponingDataSource;
  }

  public static void injectImageSource(ActionCodeStagePresenter instance,
      ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static void injectFavoriteShopManager(ActionCodeStagePresenter instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  public static void injectShopDataSource(ActionCodeStagePresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectAnalyticsManager(ActionCodeStagePresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
