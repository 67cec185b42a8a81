/*
 * Pairs the presenter and view interfaces of the DeutschlandCard screen: the presenter takes link
 * and unlink requests, and the view offers the two fragment states, result messages and, through
 * MvPLoadingView, the loading indicator.
 */
package de.raldetec.app.ui.account;

import androidx.annotation.NonNull;

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;

import org.threeten.bp.LocalDate;

/* package-private */ class DeutschlandCardContract {

    interface Presenter extends MvPPresenter {
        void linkDeutschlandCard(@NonNull String deutschlandCardNumber, @NonNull LocalDate birthday, @NonNull String expiryDate);

        void unlinkDeutschlandCard(int pointsId);
    }

    public interface View extends MvPLoadingView {
        void showLinkDeutschlandCard();

        void showDeutschlandCardDetail();

        void onRegistrationFailed();

        void showDeregisterSuccess();
    }
}
