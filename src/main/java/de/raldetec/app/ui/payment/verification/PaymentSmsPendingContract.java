/*
 * Declares both sides of the SMS verification screen. The View closes itself, goes back to number
 * entry, and reports success or a failed registration. The Presenter also takes edit-field
 * submissions, screen tracking and permission callbacks through the interfaces it extends.
 */
package de.raldetec.app.ui.payment.verification;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.app.ui.common.viewholder.EditViewHolder;
import de.raldetec.app.util.PermissionUtil;

public class PaymentSmsPendingContract {

    interface View extends MvpRecyclerView, MvPLoadingView {
        void closeActivity();

        void changePhoneNumber();

        void onVerified();

        void onRegistrationFailed(Throwable exception);
    }


    interface Presenter extends MvpLoadingPresenter, EditViewHolder.Presenter, ScreenTrackingPresenter, PermissionUtil.PermissionListener {
        void close();

        void changeNumber();

        void trackRegistrationFailed();
    }

}
