/*
 * Fills CheckoutFragment's injected fields from Dagger providers. injectMembers first sets the
 * three BaseFragment fields through BaseFragment_MembersInjector, then each CheckoutFragment field
 * through its own static setter. One UserDataSource provider feeds both the base class's user data
 * source and the fragment's userRepository. get() is called separately for each, so whether both
 * receive the same instance depends on how that provider is scoped.
 */
package de.raldetec.app.ui.checkout;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class CheckoutFragment_MembersInjector implements MembersInjector<CheckoutFragment> {
  /**
   * A single provider serves two fields: the base user data source and userRepository.
   */
  private final Provider<UserDataSource> userDataSourceAndUserRepositoryProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<ImageSource> imageSourceProvider;

  private final Provider<GenussPreferencesDataSource> preferencesManagerProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public CheckoutFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceAndUserRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<GenussPreferencesDataSource> preferencesManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceAndUserRepositoryProvider = userDataSourceAndUserRepositoryProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<CheckoutFragment> create(
      Provider<UserDataSource> userDataSourceAndUserRepositoryProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<GenussPreferencesDataSource> preferencesManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CheckoutFragment_MembersInjector(
        userDataSourceAndUserRepositoryProvider,
        errorDataSourceProvider,
        sdkProvider,
        shopDataSourceProvider,
        imageSourceProvider,
        preferencesManagerProvider,
        settingsDataSourceProvider,
        analyticsManagerProvider);
  }

  @Override
  public void injectMembers(CheckoutFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(
        instance, userDataSourceAndUserRepositoryProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(
        instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectUserRepository(instance, userDataSourceAndUserRepositoryProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The setters write package-private fields directly, which works only because this class is in
   * the fragment's package. analyticsManager is protected, which also gives package access.
   */
  public static void injectShopDataSource(CheckoutFragment instance, ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectUserRepository(CheckoutFragment instance, UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectImageSource(CheckoutFragment instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  public static void injectPreferencesManager(
      CheckoutFragment instance, GenussPreferencesDataSource preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectSettingsDataSource(
      CheckoutFragment instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAnalyticsManager(
      CheckoutFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
