package com.dratarel.vpmarktkauf.ui.appchange

import android.content.Context
import android.content.Intent
import com.dratarel.vpmarktkauf.R
import de.raldetec.app.navigation.NavigationTarget
import de.raldetec.app.ui.ToolbarType

/**
 * Shown instead of the app once it is abandoned: only the way to the Raldetec app is left.
 */
class AppAbadonmentActivity : AppChangeOverviewActivity() {

    companion object {
        @JvmStatic
        fun getStartIntent(context: Context) = Intent(context, AppAbadonmentActivity::class.java)
    }

    override val titleRes = R.string.AppAbandonment_Title
    override val messageRes = R.string.AppAbandonment_Message

    override fun showToolbar() = handleToolbarType(NavigationTarget.NO_RES_ID, ToolbarType.CUSTOM)

    override fun onBackPressed() = finishAffinity()
}
