/*
 * Fills a ContactFragment's injected fields from four providers, asking each one once per
 * injectMembers call. The three base-class fields are set through BaseFragment_MembersInjector
 * before the fragment's own analyticsManager, and create only wraps the constructor.
 */
package de.raldetec.app.ui.contact;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  /**
   * Providers are kept rather than values, so each injection gets whatever the provider returns at
   * that moment.
   */
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ContactFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ContactFragment_MembersInjector(
        userDataSourceProvider, errorDataSourceProvider, sdkProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // Order follows the class hierarchy: the BaseFragment fields first, then the subclass field.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectAnalyticsManager(
      ContactFragment instance, AnalyticsManager analyticsManager) {
    // Direct assignment works because the field is protected and this class is in the same package
    // as ContactFragment.
    instance.analyticsManager = analyticsManager;
  }
}
