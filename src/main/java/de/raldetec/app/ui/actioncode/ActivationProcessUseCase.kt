/*
 * Carries out the outcomes of code activation. showOverview opens the main overview with the
 * coupon id bundle in a fresh task. showError maps known activation exceptions to a message and
 * shows a dialog whose OK action defaults to restartApp. That default dismisses the dialog and
 * calls startMainPage. handleActivationError is the top-level entry point: it forwards Exceptions
 * to the view, except NoActiveShopException.
 */
package de.raldetec.app.ui.actioncode

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment
import de.raldetec.app.util.UriGenerator
import de.raldetec.data.rest.ActivationCodeNotFoundException
import de.raldetec.data.rest.EmptyActivationCodeException
import de.raldetec.data.rest.LoyaltyCouponNotFoundException
import de.raldetec.data.rest.MaxActivationByUserCouponException
import de.raldetec.data.rest.MaxActivationGlobalCouponException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.NoActiveShopException
import javax.inject.Inject

class ActivationProcessUseCase @Inject constructor(
        val context: Context) {

    private fun getString(@StringRes stringId: Int): String {
        return context.getString(stringId)
    }

    /**
     * The default accept action for showError. It dismisses the dialog and then asks the
     * application to open its main page.
     */
    private var restartApp = { dialog: DialogFragment, _: Int ->
        dialog.dismiss()
        (context.applicationContext as BaseApplication).startMainPage()
    }

    fun showOverview(couponId: Int) {
        val overviewIntent = Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(context, R.string.scheme_main_overview))
        overviewIntent.putExtras(ActionCodeTeaserView.getStartBundle(couponId))
        // NEW_TASK is required to start an activity from a non-activity context such as this
        // injected one. CLEAR_TASK removes the existing activities of that task.
        overviewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(overviewIntent)
    }

    /**
     * JvmOverloads also creates a Java overload without doOnAccept, which uses restartApp.
     */
    @JvmOverloads
    fun showError(fragmentManager: FragmentManager, activationError: Exception, doOnAccept: (DialogFragment, Int) -> Unit = restartApp) {
        // Empty and unknown codes share the invalid-code message. A network failure and any
        // unlisted exception share the generic activation-failed message.
        val message = when (activationError) {
            is NetworkException -> getString(R.string.ActionCodes_Error_ActivationFailed_Message) //No network
            is EmptyActivationCodeException -> getString(R.string.ActionCodes_Error_InvalidCode_Message)  //No code typed
            is MaxActivationByUserCouponException -> getString(R.string.ActionCodes_Error_LimitReached_Message) //Code already used
            is MaxActivationGlobalCouponException -> getString(R.string.ActionCodes_Error_GlobalLimitReached_Message) //Code already used all times
            is ActivationCodeNotFoundException -> getString(R.string.ActionCodes_Error_InvalidCode_Message) //Code not found
            is LoyaltyCouponNotFoundException -> getString(R.string.ActionCodes_Error_Expired_Message)
            else -> getString(R.string.ActionCodes_Error_ActivationFailed_Message)
        }
        CommonRaldetecDialogFragment.Builder()
                .setTitle(getString(R.string.ActionCodes_Error_ActivationFailed_Title))
                .setMessage(message)
                .addAccept(
                        getString(R.string.Button_Ok),
                        CommonRaldetecDialogFragment.OnAcceptClickListener(doOnAccept)
                ).build()
                .show(fragmentManager, "")
    }
}

fun handleActivationError(throwable: Throwable, view: ActivationCodeRedeemView) {
    // A NoActiveShopException is dropped silently, and a Throwable that is not an Exception, such
    // as an Error, never reaches the view.
    if (throwable !is NoActiveShopException && throwable is Exception) {
        view.showError(throwable)
    }
}
