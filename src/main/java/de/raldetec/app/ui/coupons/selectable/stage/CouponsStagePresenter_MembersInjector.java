/*
 * Sets CouponsStagePresenter's two injected fields, the error data source and the analytics
 * manager, from providers kept since construction. Each injectMembers call fetches one fresh value
 * from each provider and passes it to the matching static setter. The setters write the
 * package-visible fields directly.
 */
package de.raldetec.app.ui.coupons.selectable.stage;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;

import javax.inject.Provider;

public final class CouponsStagePresenter_MembersInjector implements MembersInjector<CouponsStagePresenter> {
  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> raldetecAnalyticProvider;

  public CouponsStagePresenter_MembersInjector(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> raldetecAnalyticProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.raldetecAnalyticProvider = raldetecAnalyticProvider;
  }

  public static MembersInjector<CouponsStagePresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> raldetecAnalyticProvider) {
    return new CouponsStagePresenter_MembersInjector(errorDataSourceProvider, raldetecAnalyticProvider);
  }

  @Override
  public void injectMembers(CouponsStagePresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectRaldetecAnalytic(instance, raldetecAnalyticProvider.get());
  }

  /**
   * Static so a caller that already holds the instances can assign them without building an
   * injector.
   */
  public static void injectErrorDataSource(CouponsStagePresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectRaldetecAnalytic(CouponsStagePresenter instance,
      AnalyticsManager raldetecAnalytic) {
    instance.raldetecAnalytic = raldetecAnalytic;
  }
}
