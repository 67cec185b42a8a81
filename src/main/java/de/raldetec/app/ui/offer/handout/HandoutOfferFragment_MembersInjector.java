/*
 * Fills a HandoutOfferFragment's injected fields from five providers. injectMembers asks each
 * provider for an instance at call time, hands the three shared fields to BaseFragment's injector
 * and the two fragment-specific ones to the static setters here. Those setters write the
 * fragment's package-visible fields directly, which is why the fields there are not private.
 */
package de.raldetec.app.ui.offer.handout;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.OfferDataSource;

import javax.inject.Provider;

public final class HandoutOfferFragment_MembersInjector implements MembersInjector<HandoutOfferFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  private final Provider<OfferDataSource> offerDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public HandoutOfferFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Static factory that builds the injector with the same providers as the constructor.
   */
  public static MembersInjector<HandoutOfferFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HandoutOfferFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, offerDataSourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(HandoutOfferFragment instance) {
    // Base-class fields are set first, then the fragment's own two fields.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectOfferDataSource(instance, offerDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Static, so a caller with a ready OfferDataSource can set the field without going through the
   * providers.
   */
  public static void injectOfferDataSource(HandoutOfferFragment instance,
      OfferDataSource offerDataSource) {
    instance.offerDataSource = offerDataSource;
  }

  /**
   * Same as injectOfferDataSource, for the analytics manager field.
   */
  public static void injectAnalyticsManager(HandoutOfferFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
