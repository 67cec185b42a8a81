// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, not served): hands log lines to the started
// CrashlyticsCore kit, or drops them with a warning when Fabric was not started.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public final class Crashlytics {

    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String msg) {
        CrashlyticsCore core = Fabric.getKit(CrashlyticsCore.class);
        if (core == null) {
            Log.w(TAG, "not started, dropped: " + msg);
        } else {
            core.log(Log.DEBUG, TAG, msg);
        }
    }
}
