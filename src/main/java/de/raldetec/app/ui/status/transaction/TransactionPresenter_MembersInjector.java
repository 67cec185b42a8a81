/*
 * Dagger members injector for TransactionPresenter. It keeps providers for the error and user data
 * sources and assigns one instance of each into the presenter's package-private fields.
 * TransactionPresenter.onCreate triggers this through the application's data component before its
 * first load, so both sources are set before onLoadMore uses them.
 */
package de.raldetec.app.ui.status.transaction;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class TransactionPresenter_MembersInjector implements MembersInjector<TransactionPresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  public TransactionPresenter_MembersInjector(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<TransactionPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new TransactionPresenter_MembersInjector(errorDataSourceProvider, userDataSourceProvider);
  }

  @Override
  public void injectMembers(TransactionPresenter instance) {
    // Injects the error source, then the user source; each provider's get() runs once per injected
    // presenter.
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  /**
   * The static setters assign the fields directly, so those fields must stay non-private and in
   * this package.
   */
  public static void injectErrorDataSource(TransactionPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectUserDataSource(TransactionPresenter instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
