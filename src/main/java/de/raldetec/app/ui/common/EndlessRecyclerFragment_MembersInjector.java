/*
 * Sets an EndlessRecyclerFragment's injected fields from providers for the user data source, the
 * error data source and the SDK. Each value is written through the static helpers of
 * BaseFragment_MembersInjector, because all three fields belong to BaseFragment. A new value is
 * taken from each provider on every injectMembers call. The static create method passes its three
 * providers straight to the constructor.
 */
package de.raldetec.app.ui.common;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class EndlessRecyclerFragment_MembersInjector<P extends MvPRecyclerPresenter>
        implements MembersInjector<EndlessRecyclerFragment<P>> {
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<ErrorDataSource> errorDataSourceProvider;
  private final Provider<Sdk> sdkProvider;

  public EndlessRecyclerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
                                                 Provider<ErrorDataSource> errorDataSourceProvider,
                                                 Provider<Sdk> sdkProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  public static <P extends MvPRecyclerPresenter> MembersInjector<EndlessRecyclerFragment<P>>
  create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider) {
    return new EndlessRecyclerFragment_MembersInjector<P>(
        userDataSourceProvider, errorDataSourceProvider, sdkProvider);
  }

  @Override
  public void injectMembers(EndlessRecyclerFragment<P> instance) {
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
  }
}
