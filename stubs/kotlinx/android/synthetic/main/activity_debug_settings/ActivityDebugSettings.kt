// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/activity_debug_settings.xml (on Activity): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.activity_debug_settings

import android.app.Activity
import android.widget.Switch
import com.dratarel.vpmarktkauf.R

val Activity.debugTrackingSwitch: Switch get() = findViewById<Switch>(R.id.debugTrackingSwitch)!!
val Activity.debugPrivacySwitch: Switch get() = findViewById<Switch>(R.id.debugPrivacySwitch)!!
