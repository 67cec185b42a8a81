/*
 * Hosts the action code stage screen and carries out the navigation its presenter asks for. The
 * code is read from the last path segment of the launching activity's intent data and is handed to
 * the presenter when it is created. Clicks on the chooseShop button go to the presenter. Showing
 * the overview and showing errors are delegated to the injected ActivationProcessUseCase. The
 * companion builds the VIEW intent for this screen from a URI scheme resource and the code.
 */
package de.raldetec.app.ui.actioncode.stage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.actioncode.ActivationProcessUseCase
import de.raldetec.app.ui.common.BaseRecyclerFragment
import de.raldetec.app.ui.coupons.detail.CouponDetailFragment
import de.raldetec.app.ui.coupons.detail.GiftDetailFragment
import de.raldetec.app.ui.shops.ShopsFragment
import de.raldetec.app.util.UriGenerator
import de.raldetec.sdk.ActivationCodeVerification

import javax.inject.Inject

class ActionCodeStageFragment : BaseRecyclerFragment<ActionCodeStageContract.Presenter>(), ActionCodeStageContract.View {
    @Inject
    lateinit var activationProcessUseCase: ActivationProcessUseCase

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_action_code_stage, container, false)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        // Injection happens here, after the view exists, so calling showOverview or showError
        // earlier would throw UninitializedPropertyAccessException on the lateinit field.
        BaseApplication.getDataComponent().inject(this)
        // This is the button that showSomeFavoritesSupportVoucher relabels and showError disables.
        this.view!!.findViewById<Button>(R.id.chooseShop)
                .setOnClickListener { presenter.onSelectShopClicked() }
    }

    override fun createPresenter(): ActionCodeStageContract.Presenter {
        // If the screen was not opened through a URI, the presenter receives an empty code.
        return ActionCodeStagePresenter(this, parseActionCode())
    }

    /**
     * Nothing opens while the fragment is detached and context is null.
     */
    override fun showCoupon(actionCode: String?) {
        context?.let { startActivity(CouponDetailFragment.getStartIntentActionCodeCoupon(it, actionCode)) }
    }

    override fun showGiftCertificate(actionCode: String?) {
        context?.let { startActivity(GiftDetailFragment.getStartIntentActionCodeGiftCertificate(it, actionCode)) }
    }

    override fun showShopSearch(codeVerification: ActivationCodeVerification) {
        val startIntentForActionCode = ShopsFragment.getStartIntentForActionCode(context, codeVerification)
        activity?.startActivity(startIntentForActionCode)
    }

    override fun showSomeFavoritesSupportVoucher() {
        view!!.findViewById<Button>(R.id.chooseShop)
                .text = getString(R.string.ActionCodes_Process_ButtonActivate)
    }

    override fun showOverview(couponId: Int) {
        activationProcessUseCase.showOverview(couponId)
    }

    /**
     * The error dialog is skipped if there is no fragmentManager, but the button is still
     * disabled, so select-shop cannot be tried again.
     */
    override fun showError(activationError: Exception) {
        fragmentManager?.let { activationProcessUseCase.showError(it, activationError) }
        view!!.findViewById<Button>(R.id.chooseShop).isEnabled = false
    }

    /**
     * For example, data ending in /abc123 yields "abc123". A missing activity, intent, data or
     * path yields "".
     */
    private fun parseActionCode() = activity?.intent?.data?.lastPathSegment ?: ""

    companion object {
        /**
         * @param context        The context used to build the URI
         * @param activationCode The activation code appended to the URI
         * @return a VIEW intent that opens the action code stage
         */
        @JvmStatic
        fun startIntent(context: Context, activationCode: String): Intent {
            val uri = UriGenerator.buildUri(context, R.string.scheme_action_code_stage, activationCode)
            return Intent(Intent.ACTION_VIEW, uri)
        }
    }
}
