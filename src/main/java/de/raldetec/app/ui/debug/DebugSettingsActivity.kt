/*
 * Debug screen with two switches that read and write flags in GlobalPreferencesDataSource: one for
 * the tracking debugger and one for privacy acceptance.
 */
package de.raldetec.app.ui.debug

import android.os.Bundle

import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.ui.BaseActivity
import de.raldetec.data.preferences.GlobalPreferencesDataSource

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_debug_settings.*

class DebugSettingsActivity : BaseActivity() {

    @Inject lateinit var globalPreferences: GlobalPreferencesDataSource
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_settings)
        // Injection must run before globalPreferences is read, or the lateinit access below
        // throws.
        BaseApplication.getDataComponent().inject(this)
        // Setting isChecked before attaching the listener means the initial value causes no write
        // back to preferences.
        debugTrackingSwitch.isChecked = globalPreferences.showATIDebugger
        debugTrackingSwitch.setOnCheckedChangeListener { _, isChecked ->
            globalPreferences.showATIDebugger = isChecked
        }
        debugPrivacySwitch.isChecked = globalPreferences.dsgvoPrivacyAccepted
        debugPrivacySwitch.setOnCheckedChangeListener { _, isChecked ->
            globalPreferences.dsgvoPrivacyAccepted = isChecked
        }
    }
}
