/*
 * Fills a LoginFragment's injected fields from four providers. The three fields declared in
 * BaseFragment are set first, through that class's static setters, and then the fragment's own
 * userDataSource and settingsDataSource. The user data source provider serves both the base field
 * and the fragment's field and is asked once for each, so every injectMembers call draws five
 * values.
 */
package de.raldetec.app.ui.login;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserDataSource> userDataSourceAndUserDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public LoginFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceAndUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceAndUserDataSourceProvider = userDataSourceAndUserDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * Static factory taking the same arguments as the constructor.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<UserDataSource> userDataSourceAndUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new LoginFragment_MembersInjector(
        userDataSourceAndUserDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider,
        settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(
        instance, userDataSourceAndUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // The provider is asked a second time here; the two fields hold the same object only if the
    // provider returns the same one.
    injectUserDataSource(instance, userDataSourceAndUserDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * These static setters fill a field without a provider, from a value supplied directly.
   */
  public static void injectUserDataSource(LoginFragment instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectSettingsDataSource(
      LoginFragment instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
