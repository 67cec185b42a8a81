/*
 * Sends screen views and publisher touch events to an AT Internet tracker. At construction,
 * settings are read from a bundled JSON asset into a map, and that map is handed to the tracker.
 * While tracking is enabled, trackEvent either fills a screen with custom vars, custom objects and
 * chapters, or fills a publisher with bracketed dimension values, and then sends it.
 */
package de.raldetec.analytics.data.atinternet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log

import com.atinternet.tracker.ATInternet
import com.atinternet.tracker.Debugger
import com.atinternet.tracker.Tracker

import de.raldetec.analytics.R
import de.raldetec.analytics.data.AbstractTracker
import de.raldetec.analytics.data.Dimension

import org.json.JSONException
import org.json.JSONObject

class AtInternetTracker(val context: Context) : AbstractTracker<AtInternetTracker.Type> {

    enum class Type {
        SCREEN,
        EVENT
    }

    companion object {
        private const val TAG = "AtInternetTracker"
        private const val PHONE_CONFIGURATION = "phone"
    }

    /**
     * Declared before config because property initializers run in order, and loadConfig reads
     * resources.
     */
    val resources: Resources = context.resources

    val config = loadConfig()

    /**
     * Must follow config, which is already filled when this initializer runs.
     */
    val tracker: Tracker = ATInternet.getInstance().getTracker("raldetec-tracker", config)

    /**
     * Starts true, so events are sent until enableTracking(false) is called.
     */
    private var enabled = true

    override fun enableTracking(enable: Boolean) {
        this.enabled = enable
    }

    /**
     * Calls are serialized on this instance, so two threads never build and send on the tracker at
     * once.
     */
    @Synchronized
    override fun trackEvent(parameter: String, type: Type, dimensions: List<Dimension>?) {
        if (enabled.not()) return

        when (type) {
            Type.SCREEN -> {
                val screen = tracker.Screens().add(parameter)

                val customVars = screen.CustomVars()
                val customObjects = screen.CustomObjects()
                dimensions?.forEach {
                    // Only GenericContent carrying one of the three ATI value types is added; any
                    // other dimension is skipped.
                    when (val content = it.content) {
                        is Dimension.ContentType.GenericContent<*> -> {
                            when (val value = content.value) {
                                is ATINumericCustomVar -> customVars.add(value.id, value.value.toString(), value.customVarType)
                                is ATIStringCustomVar -> customVars.add(value.id, value.value, value.customVarType)
                                is ATIObjectCustomVar -> customObjects.add(value.value)
                            }
                        }
                        else -> {
                        }
                    }
                }

                // Runs after the custom vars are added and before sendView, so the sent screen
                // carries both.
                ScreenExtras.addChapterAndLevels(parameter, screen)

                screen.sendView()
            }

            Type.EVENT -> {
                val publisher = tracker.Publishers().add(parameter)

                dimensions?.asSequence()?.forEach {

                    // Dimensions that are neither text nor int keep this empty string, so a
                    // matched name still sets its field to "".
                    var value = ""
                    when (val content = it.content) {
                        is Dimension.ContentType.TextContent -> value = content.value
                        is Dimension.ContentType.IntContent -> value = content.value.toString()
                        else -> {
                        }
                    }

                    // Names without a publisher field fall through to else and are dropped.
                    when (it.name) {
                        Dimension.Name.ADVERTISER_ID -> publisher.advertiserId = value.formatValueForTracking()
                        Dimension.Name.CAMPAIGN_ID -> publisher.campaignId = value.formatValueForTracking()
                        Dimension.Name.CREATION -> publisher.creation = value.formatValueForTracking()
                        Dimension.Name.FORMAT -> publisher.format = value.formatValueForTracking()
                        Dimension.Name.GENERAL_PLACEMENT -> publisher.generalPlacement = value.formatValueForTracking()
                        Dimension.Name.DETAILED_PLACEMENT -> publisher.detailedPlacement = value.formatValueForTracking()
                        Dimension.Name.URL -> publisher.url = value.formatValueForTracking()
                        Dimension.Name.VARIANT -> publisher.variant = value.formatValueForTracking()
                        else -> {
                        }
                    }
                }

                // Sent even when dimensions is null, with only the publisher name set.
                publisher.sendTouch()
            }
        }
    }

    private fun String.formatValueForTracking(): String {
        // Non-blank values are bracketed, so "42" becomes "[42]"; blank values such as "" or "  "
        // pass through unchanged.
        return if (this.isNotBlank()) "[$this]" else this
    }

    private fun loadConfig(): HashMap<String, Any> {
        val stream = resources.assets.open("defaultConfiguration.json")
        val config = HashMap<String, Any>()

        // The buffer is sized from available() and filled by a single read.
        val buffer = ByteArray(stream.available())
        if (stream.read(buffer) != -1) {
            val json = String(buffer)

            val phoneConfiguration = JSONObject(json).getJSONObject(PHONE_CONFIGURATION)
            if (phoneConfiguration != null) {
                // Every key of the "phone" object is copied; a key whose get throws is logged and
                // left out, and the loop goes on.
                val iter: Iterator<*> = phoneConfiguration.keys()
                while (iter.hasNext()) {
                    val key = iter.next() as String
                    try {
                        val value = phoneConfiguration.get(key)
                        config[key] = value
                    } catch (e: JSONException) {
                        Log.e(TAG, "Error parsing json", e)
                    }
                }
                // Written after the JSON keys, so the string resource replaces any "site" from the
                // asset.
                config["site"] = resources.getString(R.string.at_internet_site)
                return config
            }
        }

        stream.close()

        // Fallback when read returns -1: the map then holds only "site".
        return hashMapOf("site" to resources.getString(R.string.at_internet_site))
    }

    private fun registerLifecycleCallbacks() {
        val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

                if (defaultSharedPreferences.getBoolean("show_ati_debugger", false)) {
                    Debugger.create(activity as Context, tracker)
                }
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }
        }

        (context as Application).registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }
}
