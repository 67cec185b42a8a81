/*
 * Fills a GiftDetailPresenter's injected fields from five providers. Two go through
 * BaseDetailPresenter_MembersInjector, and three (error, couponing and shop sources) are assigned
 * straight to the presenter's fields. Both presenter constructors request this injection right
 * after the base constructor, so the fields are set once construction finishes. Each provider is
 * asked once per injectMembers call.
 */
package de.raldetec.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class GiftDetailPresenter_MembersInjector implements MembersInjector<GiftDetailPresenter> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<CouponingDataSource> couponingDataSourceProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  /**
   * Only stores the providers; none is resolved until injectMembers runs.
   */
  public GiftDetailPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.couponingDataSourceProvider = couponingDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
  }

  public static MembersInjector<GiftDetailPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider) {
    return new GiftDetailPresenter_MembersInjector(userDataSourceProvider,
        analyticsManagerProvider, errorDataSourceProvider, couponingDataSourceProvider,
        shopDataSourceProvider);
  }

  @Override
  public void injectMembers(GiftDetailPresenter instance) {
    // User data source and analytics manager are set through the base presenter's helpers, the
    // rest through this class's own static methods.
    BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectCouponingDataSource(instance, couponingDataSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
  }

  public static void injectErrorDataSource(GiftDetailPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectCouponingDataSource(GiftDetailPresenter instance,
      CouponingDataSource couponingDataSource) {
    instance.couponingDataSource = couponingDataSource;
  }

  public static void injectShopDataSource(GiftDetailPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }
}
