/*
 * Dagger members injector that sets a WebviewPresenter's analyticsManager field from a provider.
 * create wraps the provider; injectMembers fetches an instance and passes it to the static setter.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class WebviewPresenter_MembersInjector implements MembersInjector<WebviewPresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public WebviewPresenter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WebviewPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WebviewPresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(WebviewPresenter instance) {
    // get() runs on each injection, so whether presenters share one manager depends on the
    // provider's scope.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(WebviewPresenter instance,
      AnalyticsManager analyticsManager) {
    // The field is written directly, so it must not be private.
    instance.analyticsManager = analyticsManager;
  }
}
