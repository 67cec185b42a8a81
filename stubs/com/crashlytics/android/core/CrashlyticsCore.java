// Stand-in for com.crashlytics.android.core.CrashlyticsCore (Crashlytics, not served): a Fabric kit that writes
// what it is told to report to the Android log instead of sending it.
package com.crashlytics.android.core;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    private static final String TAG = "CrashlyticsCore";

    public static CrashlyticsCore getInstance() {
        CrashlyticsCore core = Fabric.getKit(CrashlyticsCore.class);
        if (core == null) {
            throw new IllegalStateException("Fabric.with(context, new CrashlyticsCore()) was not called");
        }
        return core;
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }

    public void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
