/*
 * Fills a BaseRecyclerFragment's injected fields from three providers: the user data source, the
 * error data source and the SDK. Each field is set through the static helpers of
 * BaseFragment_MembersInjector, since all three fields belong to BaseFragment. A new value is
 * taken from each provider on every injectMembers call. Whether that value is shared or new
 * depends on how the provider is bound.
 */
package de.raldetec.app.ui.common;

import dagger.MembersInjector;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

public final class BaseRecyclerFragment_MembersInjector<P extends MvpLoadingPresenter>
        implements MembersInjector<BaseRecyclerFragment<P>> {
    private final Provider<UserDataSource> userDataSourceProvider;
    private final Provider<ErrorDataSource> errorDataSourceProvider;
    private final Provider<Sdk> sdkProvider;

    public BaseRecyclerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
                                                Provider<ErrorDataSource> errorDataSourceProvider,
                                                Provider<Sdk> sdkProvider) {
        this.userDataSourceProvider = userDataSourceProvider;
        this.errorDataSourceProvider = errorDataSourceProvider;
        this.sdkProvider = sdkProvider;
    }

    /**
     * Static factory, generic in the presenter type, so one call fits any fragment subclass.
     */
    public static <P extends MvpLoadingPresenter> MembersInjector<BaseRecyclerFragment<P>>
    create(Provider<UserDataSource> userDataSourceProvider,
           Provider<ErrorDataSource> errorDataSourceProvider,
           Provider<Sdk> sdkProvider) {
        return new BaseRecyclerFragment_MembersInjector<P>(
                userDataSourceProvider, errorDataSourceProvider, sdkProvider);
    }

    @Override
    public void injectMembers(BaseRecyclerFragment<P> instance) {
        // The three assignments do not depend on each other, so their order does not matter.
        BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
        BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
        BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    }
}
