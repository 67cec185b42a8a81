/*
 * Activity that hosts the action code flow and asks for confirmation before leaving it. A new
 * intent replaces the current one, so later checks read the latest URI. The toolbar home button
 * always shows the cancel warning. The back button shows it only when the intent's host matches
 * the action code stage scheme; elsewhere it falls back to the default back handling.
 */
package de.raldetec.app.ui.actioncode

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import de.raldetec.app.R
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment

class ActionCodeFlowActivity : SubActivity() {

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent first means navigateToCurrentTarget and onBackPressed read
        // the new data, not the intent the activity was first started with.
        setIntent(intent)
        navigateToCurrentTarget()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showCancelWarning()
        }

        // Returns true for every item, so all menu items count as handled here, even though only
        // home triggers an action.
        return true
    }

    override fun onBackPressed() {
        if (intent.data.host == getString(R.string.scheme_action_code_stage)) {
            showCancelWarning()
        } else {
            super.onBackPressed()
        }
    }

    private fun showCancelWarning() {
        // The accept button just dismisses the dialog, so the user stays in the flow. The decline
        // button finishes the activity.
        CommonRaldetecDialogFragment.Builder()
                .setTitle(getString(R.string.ActionCodes_Process_CancelAlert_Title))
                .setMessage(getString(R.string.ActionCodes_Process_CancelAlert_Message))
                .addAccept(
                        getString(R.string.ActionCodes_Process_CancelAlert_ConfirmButton),
                        CommonRaldetecDialogFragment.OnAcceptClickListener { dialog, _ -> dialog.dismiss() })
                .addDecline(
                        getString(R.string.ActionCodes_Process_CancelAlert_CancelButton),
                        object : CommonRaldetecDialogFragment.OnDeclineClickListener { override fun onDecline(dialog: DialogFragment, which: Int) { finish() }})
                .build()
                .show(supportFragmentManager, "")
    }
}
