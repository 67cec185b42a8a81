/*
 * Fills the injectable fields of an OfferListFragment. The three inherited fields are set through
 * BaseFragment_MembersInjector's static methods, and the fragment's own settingsDataSource through
 * injectSettingsDataSource. Each provider is held from the constructor or create and queried once
 * per injectMembers call. Because the field is written directly, settingsDataSource must stay
 * visible from this package.
 */
package de.raldetec.app.ui.offer;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class OfferListFragment_MembersInjector implements MembersInjector<OfferListFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public OfferListFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<OfferListFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new OfferListFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(OfferListFragment instance) {
    // Superclass fields are set first, then the subclass field, each from its own provider.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Can be called alone with a ready value, without going through the providers.
   */
  public static void injectSettingsDataSource(OfferListFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
