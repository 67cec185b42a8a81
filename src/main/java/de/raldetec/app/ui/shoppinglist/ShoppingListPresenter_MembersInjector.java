/*
 * Fills the seven dependency fields of a ShoppingListPresenter after the presenter has been built.
 * The constructor, or the static create factory, only stores one Provider per dependency.
 * injectMembers then asks each Provider for a value and passes it to the matching static inject
 * method, which writes it straight into the presenter's field. Each static inject method can also
 * be called on its own to set a single field. Providers are asked again on every injectMembers
 * call, so whether the presenter gets a shared or a fresh instance is up to each Provider.
 */
package de.raldetec.app.ui.shoppinglist;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ShoppingListPresenter_MembersInjector implements MembersInjector<ShoppingListPresenter> {
  private final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<GlobalPreferencesDataSource> globalPrefsProvider;

  private final Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider;

  private final Provider<ShoppingListTypeAheadDataSource> shoppingListTypeAheadDataSourceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only keeps the providers; nothing is fetched here, so a provider that cannot supply its value
   * yet does not fail at this point.
   */
  public ShoppingListPresenter_MembersInjector(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<Sdk> sdkProvider, Provider<GlobalPreferencesDataSource> globalPrefsProvider,
      Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider,
      Provider<ShoppingListTypeAheadDataSource> shoppingListTypeAheadDataSourceProvider,
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPrefsProvider = globalPrefsProvider;
    this.categoryMappingDataSourceProvider = categoryMappingDataSourceProvider;
    this.shoppingListTypeAheadDataSourceProvider = shoppingListTypeAheadDataSourceProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Same as the constructor and takes the providers in the same order; the result is typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<ShoppingListPresenter> create(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<Sdk> sdkProvider, Provider<GlobalPreferencesDataSource> globalPrefsProvider,
      Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider,
      Provider<ShoppingListTypeAheadDataSource> shoppingListTypeAheadDataSourceProvider,
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShoppingListPresenter_MembersInjector(shoppingListDataSourceProvider, sdkProvider, globalPrefsProvider, categoryMappingDataSourceProvider, shoppingListTypeAheadDataSourceProvider, contextProvider, analyticsManagerProvider);
  }

  /**
   * Calls get on each provider once per call and assigns the fields in a fixed order; the fields
   * are assigned directly from this class, so they must not be private in ShoppingListPresenter.
   */
  @Override
  public void injectMembers(ShoppingListPresenter instance) {
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectGlobalPrefs(instance, globalPrefsProvider.get());
    injectCategoryMappingDataSource(instance, categoryMappingDataSourceProvider.get());
    injectShoppingListTypeAheadDataSource(instance, shoppingListTypeAheadDataSourceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so whatever the provider returned, null included, is
   * stored as is and replaces any earlier value.
   */
  public static void injectShoppingListDataSource(ShoppingListPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  public static void injectSdk(ShoppingListPresenter instance, Sdk sdk) {
    instance.sdk = sdk;
  }

  public static void injectGlobalPrefs(ShoppingListPresenter instance,
      GlobalPreferencesDataSource globalPrefs) {
    instance.globalPrefs = globalPrefs;
  }

  public static void injectCategoryMappingDataSource(ShoppingListPresenter instance,
      CategoryMappingDataSource categoryMappingDataSource) {
    instance.categoryMappingDataSource = categoryMappingDataSource;
  }

  public static void injectShoppingListTypeAheadDataSource(ShoppingListPresenter instance,
      ShoppingListTypeAheadDataSource shoppingListTypeAheadDataSource) {
    instance.shoppingListTypeAheadDataSource = shoppingListTypeAheadDataSource;
  }

  /**
   * The Context comes from its own provider like any other dependency; which Context that is
   * depends on the binding.
   */
  public static void injectContext(ShoppingListPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(ShoppingListPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
