/*
 * Sets a TracingPresenter's context and analyticsManager fields from two providers. injectMembers
 * calls get on each provider and passes the values to the static setters, which callers can also
 * use one field at a time. There is no base-class step here, unlike the two fragment injectors.
 */
package de.raldetec.app.ui.tracing;

import android.content.Context;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TracingPresenter_MembersInjector implements MembersInjector<TracingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TracingPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TracingPresenter> create(Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TracingPresenter_MembersInjector(contextProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TracingPresenter instance) {
    // get runs on every injectMembers call, so each presenter receives whatever instance the
    // provider hands out at that moment.
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  // A direct field write, so context must be accessible from this package for this to compile.
  public static void injectContext(TracingPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsManager(TracingPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
