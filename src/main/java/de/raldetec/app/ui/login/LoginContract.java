/*
 * Pairs the login screen with its presenter: the presenter receives the credentials, and the view
 * shows loading, success, invalid credentials or an account not yet activated.
 */
package de.raldetec.app.ui.login;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.ui.MvPView;

public interface LoginContract {

    interface View extends MvPView, MvPLoadingView {

        void onLoginSuccess();

        void showCredentialsInvalid();

        void showNotActivated();
    }

    interface Presenter extends MvPPresenter, ScreenTrackingPresenter {

        void login(String email, String password);
    }
}
