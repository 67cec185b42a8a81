/*
 * Pairs the summary screen's view and presenter: the view shows the recycler list and loading
 * state and takes navigation and SMS-sent callbacks, while the presenter adds loading and lazy
 * view attachment.
 */
package de.raldetec.app.ui.payment.registration.summary;

import android.content.Intent;

import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.app.ui.payment.registration.MvPLazyViewPresenter;

public interface SummaryContract {

    interface View extends MvpRecyclerView, MvPLoadingView {
        void onSmsSent();

        void onSubmitCicked();

        void navigateTo(Intent intent);

        void showIban();

        void showPersonalData();
    }

    interface Presenter extends MvpLoadingPresenter, MvPLazyViewPresenter<SummaryContract.View> {
    }
}
