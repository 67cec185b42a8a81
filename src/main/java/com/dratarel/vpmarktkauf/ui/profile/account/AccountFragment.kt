/*
 * Shows the account screen with two buttons: one opens the change-data web page, the other asks
 * for logout confirmation and passes it to an AccountPresenter, which may call back restartApp.
 * The presenter is released in onDestroy, so its subscriptions end with the fragment.
 */
package com.dratarel.vpmarktkauf.ui.profile.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.DialogUtil
import de.raldetec.app.ui.WebviewActivity

class AccountFragment : BaseFragment(), AccountContract.View {

    lateinit var presenter: AccountPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = AccountPresenter(this)
        presenter.onCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_account, null)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = AccountPresenter(this)

        // requireView works here because onViewCreated runs only after onCreateView has returned
        // the inflated layout.
        requireView().findViewById<TextView>(de.raldetec.marktkauf.R.id.btn_change_account).setOnClickListener {
            startActivity(
                WebviewActivity.getStartIntent(
                    context,
                    WebviewActivity.WebviewPage.CHANGE_DATA
                )
            )
        }

        requireView().findViewById<TextView>(de.raldetec.marktkauf.R.id.btn_logout).setOnClickListener {
            // The presenter's logout runs only from the dialog's confirm callback, not on the
            // first tap.
            baseActivity.showDialog(DialogUtil.getConfirmLogout(context) { presenter.onLogoutConfirmed() })
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * Left empty, so loading-state changes from the presenter show nothing on this screen.
     */
    override fun setIsLoading(isLoading: Boolean) {
    }

    override fun restartApp() {
        baseActivity.restartApp()
    }
}
