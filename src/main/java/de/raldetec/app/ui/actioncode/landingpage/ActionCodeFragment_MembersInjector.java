/*
 * Fills the dependency fields of an ActionCodeFragment that already exists. The constructor or
 * create() stores five providers, and injectMembers() pulls one value from each and writes it into
 * the fragment. The user data source, error data source and Sdk go through
 * BaseFragment_MembersInjector's setters. The use case and analytics manager are set by the static
 * methods here. No values are cached: each injectMembers call asks every provider again.
 */
package de.raldetec.app.ui.actioncode.landingpage;

import dagger.MembersInjector;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ActionCodeFragment_MembersInjector
    implements MembersInjector<ActionCodeFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<ErrorDataSource> errorDataSourceProvider;
  private final Provider<Sdk> sdkProvider;
  private final Provider<ActivationProcessUseCase> activationProcessUseCaseProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ActionCodeFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.activationProcessUseCaseProvider = activationProcessUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<ActionCodeFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ActionCodeFragment_MembersInjector(
        userDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider,
        activationProcessUseCaseProvider,
        analyticsManagerProvider);
  }

  /**
   * Base-class fields are written before the fragment's own two. Each provider's get() runs once
   * per call, in this order. Nothing is null-checked, so a null from a provider is stored as is.
   */
  @Override
  public void injectMembers(ActionCodeFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectActivationProcessUseCase(instance, activationProcessUseCaseProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Writes the field directly, so ActionCodeFragment must keep it visible to this package. Calling
   * it alone sets one field without any provider.
   */
  public static void injectActivationProcessUseCase(ActionCodeFragment instance,
      ActivationProcessUseCase activationProcessUseCase) {
    instance.activationProcessUseCase = activationProcessUseCase;
  }

  public static void injectAnalyticsManager(ActionCodeFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
