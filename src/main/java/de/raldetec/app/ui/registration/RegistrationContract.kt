/*
 * Declares the registration screen contract: an empty View and a presenter with screen tracking.
 */
package de.raldetec.app.ui.registration

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface RegistrationContract {

	interface View

	interface Presenter : MvPPresenter,
			ScreenTrackingPresenter
}
