/*
 * Dagger member injector that sets the errorDataSource field on an existing SummaryPresenter. The
 * constructor or create stores one provider, and each injectMembers call asks it for a value and
 * passes it to the static setter, which callers can also use on their own.
 */
package de.raldetec.app.ui.payment.registration.summary;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;

import javax.inject.Provider;

public final class SummaryPresenter_MembersInjector implements MembersInjector<SummaryPresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public SummaryPresenter_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<SummaryPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new SummaryPresenter_MembersInjector(errorDataSourceProvider);
  }

  @Override
  public void injectMembers(SummaryPresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectErrorDataSource(SummaryPresenter instance,
      ErrorDataSource errorDataSource) {
    // Writes the field directly, so the field must be visible from this package; the value is not
    // checked for null.
    instance.errorDataSource = errorDataSource;
  }
}
