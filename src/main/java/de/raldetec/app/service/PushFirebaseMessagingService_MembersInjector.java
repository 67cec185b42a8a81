/*
 * MembersInjector for PushFirebaseMessagingService that fills its analyticsManager field. The
 * provider is stored at creation and queried in injectMembers. injectAnalyticsManager sets the
 * field directly and works without a provider.
 */
package de.raldetec.app.service;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class PushFirebaseMessagingService_MembersInjector implements MembersInjector<PushFirebaseMessagingService> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PushFirebaseMessagingService_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<PushFirebaseMessagingService> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PushFirebaseMessagingService_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(PushFirebaseMessagingService instance) {
    // Each call asks the provider again, so whether services share one AnalyticsManager depends on
    // how the provider is scoped.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(PushFirebaseMessagingService instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
