/*
 * Defines the account screen's view and presenter pair: the presenter handles a confirmed logout,
 * and the view can restart the app.
 */
package com.dratarel.vpmarktkauf.ui.profile.account

import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.ui.MvPView

interface AccountContract {

    interface View : MvPLoadingView, MvPView {

        fun restartApp()
    }

    interface Presenter : MvpLoadingPresenter {

        fun onLogoutConfirmed()
    }
}
