/*
 * Gives an AccountPresenter its user and settings data sources. The two providers are kept from
 * construction. injectMembers fetches one value from each and stores it through the static
 * setters, which assign the presenter's fields directly and can also be used on their own.
 */
package com.dratarel.vpmarktkauf.ui.profile.account;

import dagger.MembersInjector;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  private final Provider<UserDataSource> userRepositoryProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public AccountPresenter_MembersInjector(Provider<UserDataSource> userRepositoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<AccountPresenter> create(
      Provider<UserDataSource> userRepositoryProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AccountPresenter_MembersInjector(userRepositoryProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(AccountPresenter instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Plain assignment with no null check. A second call replaces the earlier value, and the field
   * must be reachable from this package.
   */
  public static void injectUserRepository(AccountPresenter instance,
      UserDataSource userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSettingsDataSource(AccountPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
