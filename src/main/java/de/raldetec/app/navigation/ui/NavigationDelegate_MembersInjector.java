/*
 * Fills NavigationDelegate's injected analyticsManager field from a provider. injectMembers pulls
 * one instance per call and hands it to the static setter, which can also be called on its own
 * with an instance already in hand.
 */
package de.raldetec.app.navigation.ui;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class NavigationDelegate_MembersInjector implements MembersInjector<NavigationDelegate> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public NavigationDelegate_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<NavigationDelegate> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new NavigationDelegate_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(NavigationDelegate instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(NavigationDelegate instance,
      AnalyticsManager analyticsManager) {
    // Writes the package-private field directly, so this injector has to stay in
    // NavigationDelegate's package.
    instance.analyticsManager = analyticsManager;
  }
}
