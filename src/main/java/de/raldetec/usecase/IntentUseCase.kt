/*
 * Builds an intent that opens the app with a fixed package name or, if no launch intent exists, a
 * store link from resources. It also reports whether that package has a launch intent.
 */
package de.raldetec.usecase

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import de.raldetec.core.R
import de.raldetec.util.IntentUtils
import de.raldetec.util.LogUtil
import javax.inject.Inject

open class IntentUseCase @Inject constructor(
    val context: Context
) {
    open fun getRaldetecAppIntent(): Intent {
        var intent: Intent? = null

        try {
            intent = context.packageManager
                .getLaunchIntentForPackage(PACKAGE_NAME_RALDETEC)

            // Fall back to the store page when the app is not installed
            if (intent == null) {
                intent = Intent(Intent.ACTION_VIEW).apply {
                    data =
                        Uri.parse(context.getString(R.string.Link_AppStoreLinkRALDETECApp))
                }
            }

            // NEW_TASK is needed because the intent may be started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } catch (e: ActivityNotFoundException) {
            LogUtil.logException(IntentUtils::class.java, e)
        }

        // If nothing was assigned before an exception, an empty Intent is returned rather than
        // null.
        return intent ?: Intent()
    }

    open fun isRaldetecAppInstalled(): Boolean {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(PACKAGE_NAME_RALDETEC)

        // A package with no launcher entry counts as not installed.
        return launchIntent != null
    }

    companion object {
        private const val PACKAGE_NAME_RALDETEC = "com.dratarel.vpedeka"
    }
}
