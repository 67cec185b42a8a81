/*
 * Assigns the three injectable fields of a BaseFragment from Dagger providers. The constructor or
 * the static create factory stores one Provider per field. injectMembers calls get() on each
 * provider and passes the value to a static setter that writes the field directly.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  public BaseFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new BaseFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider);
  }

  /**
   * Each provider is queried once per call. Only these three BaseFragment fields are set, not any
   * fields declared by a subclass instance passed in.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  public static void injectUserDataSource(BaseFragment instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  public static void injectErrorDataSource(BaseFragment instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  /**
   * Overwrites any existing value without checks.
   */
  public static void injectSdk(BaseFragment instance, Sdk sdk) {
    instance.sdk = sdk;
  }
}
