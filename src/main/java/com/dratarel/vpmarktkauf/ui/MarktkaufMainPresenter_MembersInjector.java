/*
 * Sets MarktkaufMainPresenter's userDataSource field from a Dagger Provider: injectMembers fetches
 * one instance per call and hands it to the static injectUserDataSource, which writes the field
 * directly from the same package.
 */
package com.dratarel.vpmarktkauf.ui;

import dagger.MembersInjector;

import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class MarktkaufMainPresenter_MembersInjector implements MembersInjector<MarktkaufMainPresenter> {
  private final Provider<UserDataSource> userDataSourceProvider;

  public MarktkaufMainPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
  }

  public static MembersInjector<MarktkaufMainPresenter> create(
      Provider<UserDataSource> userDataSourceProvider) {
    return new MarktkaufMainPresenter_MembersInjector(userDataSourceProvider);
  }

  @Override
  public void injectMembers(MarktkaufMainPresenter instance) {
    // get() runs on each injection, so whether presenters share one instance depends on the
    // provider's scope.
    injectUserDataSource(instance, userDataSourceProvider.get());
  }

  public static void injectUserDataSource(MarktkaufMainPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
