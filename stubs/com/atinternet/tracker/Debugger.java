// Stand-in for com.atinternet.tracker.Debugger (AT Internet tracker SDK, not served): instead of an overlay, the
// tracker writes each hit it records to the Android log.
package com.atinternet.tracker;

import android.content.Context;

public final class Debugger {

    private Debugger() {
    }

    public static void create(Context context, Tracker tracker) {
        tracker.debugging = true;
    }
}
