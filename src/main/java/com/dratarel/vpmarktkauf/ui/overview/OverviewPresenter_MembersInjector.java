package com.dratarel.vpmarktkauf.ui.overview;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

/**
 * Sets OverviewPresenter's user data source, error data source and raldetecAnalytic fields, each
 * from its own provider. Unlike the fragment injectors, this class writes all three through its
 * own static methods and relies on no base injector. injectMembers calls get once per provider for
 * every instance injected, and whether those values are new or shared depends on the providers
 * given. The three fields must stay visible from this package, because the static setters assign
 * them directly.
 */
public final class OverviewPresenter_MembersInjector implements MembersInjector<OverviewPresenter> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> raldetecAnalyticProvider;

  public OverviewPresenter_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> raldetecAnalyticProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.raldetecAnalyticProvider = raldetecAnalyticProvider;
  }

  public static MembersInjector<OverviewPresenter> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> raldetecAnalyticProvider) {
    return new OverviewPresenter_MembersInjector(userDataSourceProvider, errorDataSourceProvider, raldetecAnalyticProvider);
  }

  @Override
  public void injectMembers(OverviewPresenter instance) {
    // Fields are set in the order the providers were passed to create.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectRaldetecAnalytic(instance, raldetecAnalyticProvider.get());
  }

  /**
   * Static, so other injectors or tests can set one field without building this injector.
   */
  public static void injectUserDataSource(OverviewPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectErrorDataSource(OverviewPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectRaldetecAnalytic(OverviewPresenter instance,
      AnalyticsManager raldetecAnalytic) {
    instance.raldetecAnalytic = raldetecAnalytic;
  }
}
