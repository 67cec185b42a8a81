/*
 * Sets the error data source field of an EmptyStateView from its provider. injectMembers takes a
 * new value from the provider on each call. The static injectErrorDataSource can be called on its
 * own, and it writes the package-private field directly.
 */
package de.raldetec.app.ui.common;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;

import javax.inject.Provider;

public final class EmptyStateView_MembersInjector implements MembersInjector<EmptyStateView> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  public EmptyStateView_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  public static MembersInjector<EmptyStateView> create(Provider<ErrorDataSource> errorDataSourceProvider) {
    return new EmptyStateView_MembersInjector(errorDataSourceProvider);
  }

  @Override
  public void injectMembers(EmptyStateView instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
  }

  public static void injectErrorDataSource(EmptyStateView instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }
}
