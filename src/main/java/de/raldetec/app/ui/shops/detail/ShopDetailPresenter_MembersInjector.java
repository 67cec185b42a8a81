/*
 * Sets the six @Inject fields of ShopDetailPresenter from their Providers. injectMembers calls
 * get() on every provider for each presenter, in field order, so the scoping of each binding
 * decides whether presenters share an instance. The static inject methods assign the fields
 * directly, which works because those fields are visible inside this package. create does the same
 * job as the constructor.
 */
package de.raldetec.app.ui.shops.detail;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.location.LocationSource;

import javax.inject.Provider;

/**
 * Holds one Provider for each injected field of the presenter.
 */
public final class ShopDetailPresenter_MembersInjector implements MembersInjector<ShopDetailPresenter> {
  private final Provider<ShopDataSource> shopDataSourceProvider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<LocationSource> locationSourceProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public ShopDetailPresenter_MembersInjector(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor.
   */
  public static MembersInjector<ShopDetailPresenter> create(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new ShopDetailPresenter_MembersInjector(
        shopDataSourceProvider,
        userDataSourceProvider,
        locationSourceProvider,
        contextProvider,
        analyticsManagerProvider,
        errorDataSourceProvider);
  }

  /**
   * get() runs here and not at construction, so each injection gets the value current at that
   * moment.
   */
  @Override
  public void injectMembers(ShopDetailPresenter instance) {
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example with a test double.
   */
  public static void injectShopDataSource(
      ShopDetailPresenter instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectUserDataSource(
      ShopDetailPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectLocationSource(
      ShopDetailPresenter instance, LocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  public static void injectContext(ShopDetailPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(
      ShopDetailPresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectErrorDataSource(
      ShopDetailPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
