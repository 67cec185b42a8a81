/*
 * Dagger members injector for StatusStagePresenter. It keeps a provider for the analytics manager
 * and, in injectMembers, writes the provider's instance into the presenter's field, which is why
 * that field is package-private.
 */
package de.raldetec.app.ui.status.stage;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class StatusStagePresenter_MembersInjector implements MembersInjector<StatusStagePresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StatusStagePresenter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<StatusStagePresenter> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StatusStagePresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(StatusStagePresenter instance) {
    // get() is called once per injected presenter, so the provider's scoping decides whether
    // presenters share one manager.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(StatusStagePresenter instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
