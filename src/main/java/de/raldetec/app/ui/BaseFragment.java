/*
 * Common base for fragments that injects shared dependencies in onCreate and ties RxJava
 * subscriptions to lifecycle callbacks. Subscriptions added through observeError go into
 * stickyDisposables, which is cleared in onDestroy. Those added through observeAuthentication go
 * into nonStickyDisposables, which is cleared in onStop. When its view is created, each fragment
 * subscribes to both ErrorDataSource streams and routes them to onError, which subclasses may
 * override.
 */
package de.raldetec.app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.sdk.Sdk;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    public static final String CONTEXT_MUST_IMPLEMENT = "Context must implement ";

    @Inject
    protected UserDataSource userDataSource;

    @Inject
    protected ErrorDataSource errorDataSource;

    @Inject
    protected Sdk sdk;

    protected final CompositeDisposable stickyDisposables = new CompositeDisposable();
    protected final CompositeDisposable nonStickyDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before onViewCreated, so errorDataSource is already set when the
        // subscriptions below use it.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both streams are registered as sticky, so they stay active across onStop and are
        // disposed only in onDestroy.
        observeError(errorDataSource.observeErrorOccurred().subscribe(this::onError));
        observeError(errorDataSource.observeAdditionalAuthentication().subscribe(this::onError));
    }

    protected void onError(ErrorDataSource.Container error) {
        // Only turns off a loading indicator, and only for fragments that also implement
        // MvPLoadingView. Containers whose isError() is false are ignored.
        if (error.isError() && this instanceof MvPLoadingView) {
            ((MvPLoadingView) this).setIsLoading(false);
        }
    }

    /**
     * observe {@link Disposable} that will be cleaned at {@link Fragment#onDestroy()}
     */
    public void observeError(Disposable disposable) {
        stickyDisposables.add(disposable);
    }

    /**
     * observe {@link Disposable} that will be cleaned at {@link Fragment#onStop()}
     */
    public void observeAuthentication(Disposable disposable) {
        nonStickyDisposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes every held subscription and leaves the container usable for later
        // additions.
        stickyDisposables.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        nonStickyDisposables.clear();
    }

    public BaseActivity getBaseActivity() {
        // Returns null when the fragment is not attached. Throws ClassCastException if the host
        // activity is not a BaseActivity.
        return (BaseActivity) getActivity();
    }


}
