/*
 * Dagger members injector that sets seven dependency fields, including an Android Context, on an
 * existing ShopsPresenter. The providers arrive through the constructor or the create factory and
 * are kept as final fields. injectMembers then calls get() once on each provider and passes the
 * value to the matching static setter. Each setter writes straight into a presenter field, so
 * those fields must be visible from this package. The setters can also be called on their own.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

public final class ShopsPresenter_MembersInjector implements MembersInjector<ShopsPresenter> {
  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<CouponingDataSource> couponingDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  /**
   * The parameter order must match create and the generated component that uses it. The providers
   * are stored without checks, so a null one only fails when injectMembers calls get() on it.
   */
  public ShopsPresenter_MembersInjector(Provider<ShopDataSource> shopDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.couponingDataSourceProvider = couponingDataSourceProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
  }

  /**
   * This factory returns the injector through the MembersInjector interface and passes all seven
   * providers on in the same order.
   */
  public static MembersInjector<ShopsPresenter> create(
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
    return new ShopsPresenter_MembersInjector(shopDataSourceProvider, couponingDataSourceProvider, contextProvider, analyticsManagerProvider, favoriteShopManagerProvider, settingsDataSourceProvider, genussPreferencesManagerProvider);
  }

  /**
   * The presenter has no base-class injector to call first, so the fields are simply set in
   * declaration order. A fresh get() is made for each field on every call.
   */
  @Override
  public void injectMembers(ShopsPresenter instance) {
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectCouponingDataSource(instance, couponingDataSourceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
  }

  public static void injectShopDataSource(ShopsPresenter instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectCouponingDataSource(ShopsPresenter instance,
      CouponingDataSource couponingDataSource) {
    instance.couponingDataSource = couponingDataSource;
  }

  /**
   * The Context comes from whatever binding the component supplies for Context. This injector does
   * not decide whether it is an application or an activity context.
   */
  public static void injectContext(ShopsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(ShopsPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectFavoriteShopManager(ShopsPresenter instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  public static void injectSettingsDataSource(ShopsPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectGenussPreferencesManager(ShopsPresenter instance,
      GenussPreferencesDataSource genussPreferencesManager) {
    instance.genussPreferencesManager = genussPreferencesManager;
  }
}
