/*
 * MembersInjector for ActivationFragment. It holds one provider per injected type. injectMembers
 * first fills BaseFragment's fields through BaseFragment_MembersInjector, then the fragment's own
 * fields. The UserDataSource provider serves two fields, BaseFragment's and the one
 * ActivationFragment declares under the same name, and is asked once for each.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ActivationFragment_MembersInjector implements MembersInjector<ActivationFragment> {
  /**
   * Shared by the BaseFragment and ActivationFragment userDataSource injections.
   */
  private final Provider<UserDataSource> userDataSourceAndUserDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  /**
   * Sdk goes only into BaseFragment; ActivationFragment declares no field for it.
   */
  private final Provider<Sdk> sdkProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider;

  public ActivationFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceAndUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
    this.userDataSourceAndUserDataSourceProvider = userDataSourceAndUserDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesManagerProvider = genussPreferencesManagerProvider;
  }

  public static MembersInjector<ActivationFragment> create(
      Provider<UserDataSource> userDataSourceAndUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesManagerProvider) {
    return new ActivationFragment_MembersInjector(
        userDataSourceAndUserDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider,
        settingsDataSourceProvider,
        genussPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(ActivationFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(
        instance, userDataSourceAndUserDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // A second get() call: both userDataSource fields hold the same object only if the provider
    // returns the same instance each time.
    injectUserDataSource(instance, userDataSourceAndUserDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectGenussPreferencesManager(instance, genussPreferencesManagerProvider.get());
  }

  /**
   * The static setters each write one field without needing a provider, for callers that already
   * hold the values.
   */
  public static void injectUserDataSource(
      ActivationFragment instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectSettingsDataSource(
      ActivationFragment instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectGenussPreferencesManager(
      ActivationFragment instance, GenussPreferencesDataSource genussPreferencesManager) {
    instance.genussPreferencesManager = genussPreferencesManager;
  }
}
