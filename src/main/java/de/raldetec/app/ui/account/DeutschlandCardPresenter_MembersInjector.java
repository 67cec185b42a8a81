/*
 * Fills the user and error data source fields of a DeutschlandCardPresenter after it has been
 * built. The constructor or create stores one provider per dependency. injectMembers then asks
 * each provider for a value on every call and hands it to the matching static setter, which writes
 * the field directly. The static setters can also be called on their own to set a single field.
 */
package de.raldetec.app.ui.account;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class DeutschlandCardPresenter_MembersInjector implements MembersInjector<DeutschlandCardPresenter> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public DeutschlandCardPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<DeutschlandCardPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new DeutschlandCardPresenter_MembersInjector(userDataSourceProvider, errorDataSourceProvider);
  }

  /**
   * Calls get on both providers each time, so a provider that builds new objects gives each
   * injected presenter its own instances.
   */
  @Override
  public void injectMembers(DeutschlandCardPresenter instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectUserDataSource(DeutschlandCardPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectErrorDataSource(DeutschlandCardPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
