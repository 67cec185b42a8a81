/*
 * Central logging: every call writes to Logcat, and logException and logUndefinedState also
 * forward to Crashlytics unless CoreUtils reports an Android test run or remote logging has been
 * switched off. context and remoteLoggingEnabled are static state shared by every caller. init
 * stores the context that the test check receives; until it runs, that check is passed null.
 */
package de.raldetec.util;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

public final class LogUtil {

    private LogUtil() {
        // avoid instantiation of this class
    }

    private static final String EXCEPTION = "exception";
    private static Context context;
    /**
     * Starts enabled; setRemoteLoggingEnabled changes it for all later calls.
     */
    private static boolean remoteLoggingEnabled = true;

    public static void init(final Context context) {
        LogUtil.context = context;
    }

    public static void setRemoteLoggingEnabled(boolean enabled) {
        LogUtil.remoteLoggingEnabled = enabled;
    }

    public static void logException(final Class aClass, final Throwable exception) {
        // The simple name of the passed class serves as the Logcat tag.
        Log.e(aClass.getSimpleName(), EXCEPTION, exception);
        if (!CoreUtils.isAndroidTest(context) && remoteLoggingEnabled) {
            CrashlyticsCore.getInstance().logException(exception);
        }
    }

    public static void logUndefinedState(final String tag, final String message) {
        Log.d(tag, message);
        if (!CoreUtils.isAndroidTest(context) && remoteLoggingEnabled) {
            // Written locally at debug level but forwarded to Crashlytics as a WARN-level log
            // line.
            CrashlyticsCore.getInstance().log(Log.WARN, tag, message);
        }
    }

    public static void logStacktrace(final String tag) {
        Log.d(tag, "### stack trace ###");
        StackTraceElement[] cause = Thread.currentThread().getStackTrace();
        for (int x = 1; x < cause.length; x++) { // skip the first frame
            StackTraceElement ste = cause[x];
            // Each frame is printed as class.method followed by file:line in parentheses.
            Log.d(tag, "\tat " + ste.getClassName() + "." + ste.getMethodName() + "\t(" +
                    ste.getFileName() + ":" + ste.getLineNumber() + ")");
        }
    }
}
