/*
 * Fills a BaseDetailPresenter's two fields, userDataSource and analyticsManager, from providers it
 * holds since construction. Each call to injectMembers takes one value from each provider and
 * writes it through the static setters. Subclass injectors such as
 * CouponDetailPresenter_MembersInjector call the same setters directly.
 */
package de.raldetec.app.ui.coupons.detail;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.user.UserDataSource;

import javax.inject.Provider;

public final class BaseDetailPresenter_MembersInjector<V extends BaseDetailContract.View>
    implements MembersInjector<BaseDetailPresenter<V>> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseDetailPresenter_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static <V extends BaseDetailContract.View> MembersInjector<BaseDetailPresenter<V>> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseDetailPresenter_MembersInjector<V>(
        userDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Each call asks both providers again, so two presenters get whatever instances the providers
   * hand out, shared or not.
   */
  @Override
  public void injectMembers(BaseDetailPresenter<V> instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so the presenter's field must be visible from this package rather
   * than private.
   */
  public static <V extends BaseDetailContract.View> void injectUserDataSource(
      BaseDetailPresenter<V> instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static <V extends BaseDetailContract.View> void injectAnalyticsManager(
      BaseDetailPresenter<V> instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
