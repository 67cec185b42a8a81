/*
 * Sets the package-visible errorDataSource field of a CheckoutPresenter through Dagger's
 * MembersInjector contract. injectMembers takes a value from the provider on each call and hands
 * it to the static injectErrorDataSource, which can also be called directly with a value already
 * at hand.
 */
package de.raldetec.app.ui.checkout;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public CheckoutPresenter_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new CheckoutPresenter_MembersInjector(errorDataSourceProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectErrorDataSource(
      CheckoutPresenter instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
