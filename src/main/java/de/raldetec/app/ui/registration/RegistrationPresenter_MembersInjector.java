/*
 * Writes an AnalyticsManager into a RegistrationPresenter. The provider is kept from construction
 * and asked once on each injectMembers call, and the result goes to injectAnalyticsManager.
 */
package de.raldetec.app.ui.registration;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationPresenter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<RegistrationPresenter> create(Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationPresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(RegistrationPresenter instance, AnalyticsManager analyticsManager) {
    // A direct field write, so RegistrationPresenter's analyticsManager must be visible within
    // this package; it can be called alone to set that field.
    instance.analyticsManager = analyticsManager;
  }
}
