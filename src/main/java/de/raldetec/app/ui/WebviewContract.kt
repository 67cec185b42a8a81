/*
 * Pairs an empty web view marker with a presenter that combines lifecycle and screen tracking.
 */
package de.raldetec.app.ui

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface WebviewContract {
    interface View

    interface Presenter : MvPPresenter,
            ScreenTrackingPresenter
}
