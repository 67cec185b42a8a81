/*
 * Fills the three BaseFragment fields of a ReceiptFragment: the user data source, the error data
 * source and the Sdk. injectMembers reads one value from each provider and hands it to the
 * BaseFragment_MembersInjector helpers. No field declared in ReceiptFragment itself is set here.
 */
package de.raldetec.app.ui.receipt;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class ReceiptFragment_MembersInjector
    implements MembersInjector<ReceiptFragment> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<Sdk> sdkProvider;

  public ReceiptFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<ReceiptFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider) {
    return new ReceiptFragment_MembersInjector(
        userDataSourceProvider,
        errorDataSourceProvider,
        sdkProvider);
  }

  /**
   * Must run before the fragment uses these fields. Each call reads the providers again, so the
   * values match the providers' scope at that moment.
   */
  @Override
  public void injectMembers(ReceiptFragment instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
  }
}
