/*
 * Fills a StatusPagerFragment's injectable fields from four providers. injectMembers sets the
 * fields declared on BaseFragment first, then the fragment's own user and error data sources and
 * its analytics manager. The user and error data sources are requested from their providers twice
 * per injection, once for the base fields and once for the fields declared again here. Whether
 * both fields of a pair point to the same instance therefore depends on the providers' scoping.
 */
package de.raldetec.app.ui.status;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class StatusPagerFragment_MembersInjector implements MembersInjector<StatusPagerFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StatusPagerFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order.
   */
  public static MembersInjector<StatusPagerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StatusPagerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(StatusPagerFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    // These write the subclass's own fields of the same names as the base ones; they hide the base
    // fields and are separate from them.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Uses package-level field access, so this class must stay in the fragment's package.
   */
  public static void injectUserDataSource(StatusPagerFragment instance, UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectErrorDataSource(StatusPagerFragment instance, ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  public static void injectAnalyticsManager(StatusPagerFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
