/*
 * Dagger members injector that fills the dependency fields of an already created ShopsFragment. It
 * keeps one provider per dependency, supplied through the constructor or the static create
 * factory. When injectMembers runs, it asks each provider for a value and writes it into the
 * fragment. The BaseFragment part is filled first through BaseFragment_MembersInjector, and then
 * the fragment's own fields are set through this class's static inject methods. Those static
 * methods can also be called one at a time to set a single field without building a full injector.
 */
package de.raldetec.app.ui.shops;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ShopsFragment_MembersInjector implements MembersInjector<ShopsFragment> {
  /**
   * The injector stores providers, not values, so every injectMembers call asks them again. The
   * user and error providers each feed two targets: one in the base class and one in
   * ShopsFragment.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<ShopDataSource> shopDataSourceProvider;

  private final Provider<LocationSource> locationSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  private final Provider<CouponingDataSource> couponingDataSourceProvider;

  private final Provider<ActivationProcessUseCase> activationProcessUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The argument order must match create and the generated component that calls it. The providers
   * are stored without null checks, so a null provider only fails later, when injectMembers calls
   * get() on it.
   */
  public ShopsFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.couponingDataSourceProvider = couponingDataSourceProvider;
    this.activationProcessUseCaseProvider = activationProcessUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * This static factory forwards its arguments unchanged, in the same order, to the constructor.
   * It returns the MembersInjector interface, so callers never depend on this concrete class.
   */
  public static MembersInjector<ShopsFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<CouponingDataSource> couponingDataSourceProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShopsFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, shopDataSourceProvider, locationSourceProvider, settingsDataSourceProvider, genussPreferencesManagerProvider, globalPreferencesDataSourceProvider, couponingDataSourceProvider, activationProcessUseCaseProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ShopsFragment instance) {
    // Superclass members are injected before the subclass's own fields. By the time the
    // ShopsFragment-specific fields are set, the inherited user, error and Sdk fields are already
    // filled.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // From here on, each dependency is written straight into a ShopsFragment field through the
    // matching static setter below. Each provider's get() is called exactly once, except for the
    // two providers already used above.
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    // The user provider is asked a second time, here for the ShopsFragment field. Each get() is a
    // separate request, so whether this returns the same object as the base-class injection
    // depends on how the binding is scoped.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    // The same double request applies to the error provider. The base-class value and this
    // fragment-level value come from two separate get() calls.
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectCouponingDataSource(instance, couponingDataSourceProvider.get());
    injectActivationProcessUseCase(instance, activationProcessUseCaseProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * This setter assigns the field directly, so ShopsFragment.shopDataSource must not be private. A
   * null argument is accepted as is, and calling it again overwrites the earlier value. The
   * setters below follow the same pattern.
   */
  public static void injectShopDataSource(ShopsFragment instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  public static void injectLocationSource(ShopsFragment instance,
      LocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  public static void injectUserDataSource(ShopsFragment instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectSettingsDataSource(ShopsFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectErrorDataSource(ShopsFragment instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectGenussPreferencesManager(ShopsFragment instance,
      GenussPreferencesDataSource genussPreferencesManager) {
    instance.genussPreferencesManager = genussPreferencesManager;
  }

  public static void injectGlobalPreferencesDataSource(ShopsFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  public static void injectCouponingDataSource(ShopsFragment instance,
      CouponingDataSource couponingDataSource) {
    instance.couponingDataSource = couponingDataSource;
  }

  public static void injectActivationProcessUseCase(ShopsFragment instance,
      ActivationProcessUseCase activationProcessUseCase) {
    instance.activationProcessUseCase = activationProcessUseCase;
  }

  public static void injectAnalyticsManager(ShopsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
