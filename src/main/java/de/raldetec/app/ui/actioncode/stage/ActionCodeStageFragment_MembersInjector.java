/*
 * Fills an ActionCodeStageFragment's fields from four providers. Three go through
 * BaseFragment_MembersInjector for the fields it handles, and the ActivationProcessUseCase is set
 * by this class's own static method. It follows ActionCodeFragment_MembersInjector, except that no
 * analytics manager is injected here.
 */
package de.raldetec.app.ui.actioncode.stage;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ActionCodeStageFragment_MembersInjector
    implements MembersInjector<ActionCodeStageFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<ErrorDataSource> errorDataSourceProvider;
  private final Provider<Sdk> sdkProvider;
  private final Provider<ActivationProcessUseCase> activationProcessUseCaseProvider;

  public ActionCodeStageFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.activationProcessUseCaseProvider = activationProcessUseCaseProvider;
  }

  public static MembersInjector<ActionCodeStageFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ActivationProcessUseCase> activationProcessUseCaseProvider) {
    return new ActionCodeStageFragment_MembersInjector(
        userDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider,
        activationProcessUseCaseProvider);
  }

  /**
   * Base-class setters run first, then the use case. Each provider is asked once per call, and a
   * null value is stored without any check.
   */
  @Override
  public void injectMembers(ActionCodeStageFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectActivationProcessUseCase(instance, activationProcessUseCaseProvider.get());
  }

  /**
   * Direct field assignment means ActionCodeStageFragment must keep activationProcessUseCase
   * visible within this package. Callers may use this setter alone to swap just the use case.
   */
  public static void injectActivationProcessUseCase(ActionCodeStageFragment instance,
      ActivationProcessUseCase activationProcessUseCase) {
    instance.activationProcessUseCase = activationProcessUseCase;
  }
}
