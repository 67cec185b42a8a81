/*
 * Runs the presenter's activation for a verified code and acts on its outcome. On success it
 * tracks the event and opens the overview for the coupon id. On failure it opens the stage screen
 * for the entered code.
 */
package de.raldetec.app.ui.actioncode.landingpage

import de.raldetec.app.ui.actioncode.TrackActionCodeSuccess
import de.raldetec.sdk.ActivationCodeVerification
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

internal class ActionCodePresenterOnButtonClickedInlinedLetLambda2(private val actionCode: String, private val presenter: ActionCodePresenter) : Function<ActivationCodeVerification, Single<Triple<Boolean, String, Int>>> {

  override fun apply(verification: ActivationCodeVerification): Single<Triple<Boolean, String, Int>> {
    // observeOn moves the view calls to the main thread; doAfterSuccess runs only after the
    // subscriber got the Triple and never on error.
    return presenter.activateIfCurrentShopSupportsThisCode(verification)
      .observeOn(AndroidSchedulers.mainThread())
      .doAfterSuccess { (success, couponTitle, couponId) ->
        if (success) {
          TrackActionCodeSuccess.trackActionCodeSuccess(presenter.analyticsManager, verification, couponTitle)
          presenter.view.showOverview(couponId)
        } else {
          presenter.view.showActionCodeStage(actionCode)
        }
      }
  }
}
