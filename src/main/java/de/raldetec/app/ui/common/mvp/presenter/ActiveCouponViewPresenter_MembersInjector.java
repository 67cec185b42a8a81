/*
 * Dagger members injector for ActiveCouponViewPresenter. It assigns the presenter's two
 * package-visible fields from providers passed in at creation. The component calls injectMembers
 * from the presenter's constructor, and the static helpers allow the fields to be set directly
 * with given instances.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import dagger.MembersInjector;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Provider;

public final class ActiveCouponViewPresenter_MembersInjector
        implements MembersInjector<ActiveCouponViewPresenter> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public ActiveCouponViewPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<ActiveCouponViewPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new ActiveCouponViewPresenter_MembersInjector(
        userDataSourceProvider, settingsDataSourceProvider);
  }

  /**
   * Each call takes a fresh get() from both providers, setting the user source first and the
   * settings source second.
   */
  @Override
  public void injectMembers(ActiveCouponViewPresenter instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Writes the field directly, which works only because the field is not private and this class
   * shares its package.
   */
  public static void injectUserDataSource(
      ActiveCouponViewPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectSettingsDataSource(
          ActiveCouponViewPresenter instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
