/*
 * Activity that shows a title, a message and one button leading to another app. Subclasses change
 * the texts through titleRes and messageRes, and the toolbar through showToolbar. onCreate
 * inflates the layout before any findViewById, fetches the intent use case and wires the button.
 * onResume then relabels the button each time the screen comes back, depending on whether that app
 * is installed.
 */
package com.dratarel.vpmarktkauf.ui.appchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import de.raldetec.app.BaseApplication
import de.raldetec.app.ui.BaseActivity
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.ToolbarType
import de.raldetec.usecase.IntentUseCase

/**
 * Tells that the app's functions moved to the Raldetec app and opens it, or its store page when it isn't installed.
 */
open class AppChangeOverviewActivity : BaseActivity() {

    companion object {
        fun getStartIntent(context: Context) = Intent(context, AppChangeOverviewActivity::class.java)
    }

    /**
     * Read in onCreate after super.onCreate, so a subclass override is already in effect.
     */
    protected open val titleRes = R.string.AppChange_Title
    protected open val messageRes = R.string.AppChange_Message

    /**
     * lateinit: set in onCreate, which runs before onResume and before any click can read it.
     */
    private lateinit var intentUseCase: IntentUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_change)
        intentUseCase = BaseApplication.getDataComponent().provideIntentUseCase()
        showToolbar()
        findViewById<TextView>(R.id.title).setText(titleRes)
        findViewById<TextView>(R.id.message).setText(messageRes)
        // The intent is fetched on each click, so it follows the install state at that moment.
        findViewById<Button>(R.id.btn_open_raldetec_app).setOnClickListener { startActivity(intentUseCase.getRaldetecAppIntent()) }
    }

    override fun onResume() {
        super.onResume()
        // the user may come back from the store having installed the app
        findViewById<Button>(R.id.btn_open_raldetec_app).setText(
            if (intentUseCase.isRaldetecAppInstalled()) R.string.OpenRaldetecApp_Button_OpenApp else R.string.OpenRaldetecApp_Button_AppStore)
    }

    /**
     * Called from onCreate after setContentView; the default shows the change title and a close
     * action.
     */
    protected open fun showToolbar() {
        handleToolbarType(R.string.AppChange_Title, ToolbarType.TITLE)
        setCloseType(CloseType.CLOSE)
    }
}
