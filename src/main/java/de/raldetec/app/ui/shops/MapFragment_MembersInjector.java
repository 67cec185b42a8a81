/*
 * Fills MapFragment's four injected fields from providers. injectMembers asks each provider for an
 * instance and assigns it through the static inject methods, which write the package-visible and
 * protected fields directly. The providers are stored at construction and read only when
 * injectMembers runs, so each call takes fresh values from them.
 */
package de.raldetec.app.ui.shops;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopIconSource;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<ImageSource> imageSourceProvider;

  private final Provider<ShopIconSource> shopIconSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public MapFragment_MembersInjector(
      Provider<ImageSource> imageSourceProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.imageSourceProvider = imageSourceProvider;
    this.shopIconSourceProvider = shopIconSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<MapFragment> create(
      Provider<ImageSource> imageSourceProvider,
      Provider<ShopIconSource> shopIconSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new MapFragment_MembersInjector(
        imageSourceProvider, shopIconSourceProvider, analyticsManagerProvider, errorDataSourceProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Fields are assigned in this fixed order; a provider that throws leaves later fields unset.
    injectImageSource(instance, imageSourceProvider.get());
    injectShopIconSource(instance, shopIconSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  /**
   * Static so a single field can be set without an injector instance.
   */
  public static void injectImageSource(MapFragment instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static void injectShopIconSource(MapFragment instance, ShopIconSource shopIconSource) {
    instance.shopIconSource = shopIconSource;
  }

  public static void injectAnalyticsManager(MapFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectErrorDataSource(MapFragment instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
