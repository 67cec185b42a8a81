/*
 * Shows a dialog to a logged-in user whose dsgvoPrivacyAccepted preference is false, and on accept
 * hands that user's email to a PrivacyLogoutListener. checkForDsgvoPrivacyAccepted reads the login
 * state once, and handleDsgvoPrivacy then loads the user data for the dialog. Both subscriptions
 * share one CompositeDisposable, which dispose clears.
 */
package de.raldetec.app.usecase

import android.app.Activity
import androidx.fragment.app.DialogFragment

import de.raldetec.app.data.user.UserDataSource
import de.raldetec.app.ui.DialogUtil
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.user.LoginState

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CheckPrivacyUseCase @Inject
constructor(val globalPreferencesDataSource: GlobalPreferencesDataSource,
            val userDataSource: UserDataSource) {

    private val compositeDisposable = CompositeDisposable()

    fun checkForDsgvoPrivacyAccepted(activity: Activity, privacyLogoutListener: PrivacyLogoutListener) {
        // firstElement takes only the current login state, so later logins or logouts do not
        // retrigger the check.
        compositeDisposable.add(
                userDataSource.observeCurrentLoginState()
                        .firstElement()
                        .subscribe { loginState ->
                            if (loginState == LoginState.LOGGED_IN && !globalPreferencesDataSource.dsgvoPrivacyAccepted) {
                                handleDsgvoPrivacy(activity, privacyLogoutListener)
                            }
                        }
        )
    }

    private fun handleDsgvoPrivacy(activity: Activity, privacyLogoutListener: PrivacyLogoutListener) {
        // The user data is loaded before the dialog opens so that the email is at hand when the
        // user accepts.
        compositeDisposable.add(userDataSource.loadUserData()
                .subscribe({ userData ->
                    ViewUtils.showDialog(activity,
                            DialogUtil.getPrivacyNewLoginRequired(activity, object : CommonRaldetecDialogFragment.OnAcceptClickListener {
                                override fun onAccept(fragment: DialogFragment, position: Int) {
                                    fragment.dismiss()
                                    privacyLogoutListener.privacyLogout(userData.email)
                                }
                            }))
                }, { })
        )
    }

    // Clearing cancels a check or load still in flight, so no dialog opens afterwards, and the
    // container stays usable for later calls.
    fun dispose() {
        compositeDisposable.clear()
    }

    interface PrivacyLogoutListener {
        fun privacyLogout(email: String)
    }

}
