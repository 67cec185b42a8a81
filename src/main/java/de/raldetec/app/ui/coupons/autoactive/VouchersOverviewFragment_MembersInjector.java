/*
 * Fills the injected fields of a VouchersOverviewFragment from four providers: the three belonging
 * to the base fragment go through BaseFragment_MembersInjector, and the settings source is written
 * straight into the fragment's package-visible field.
 */
package de.raldetec.app.ui.coupons.autoactive;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class VouchersOverviewFragment_MembersInjector
    implements MembersInjector<VouchersOverviewFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public VouchersOverviewFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<VouchersOverviewFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new VouchersOverviewFragment_MembersInjector(
        userDataSourceProvider, errorDataSourceProvider, sdkProvider,
        settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(VouchersOverviewFragment instance) {
    // Each provider's get is called on every injection, so whether instances are shared depends on
    // the provider behind it.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field has package access and this class is
   * in the same package.
   */
  public static void injectSettingsDataSource(VouchersOverviewFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
