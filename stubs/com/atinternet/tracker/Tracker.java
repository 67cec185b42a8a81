// Stand-in for com.atinternet.tracker.Tracker (AT Internet tracker SDK, not served): records every hit it is
// told to send, with the configured site, and sends nothing.
package com.atinternet.tracker;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, Object> config;
    private final List<Map<String, String>> sentHits = new ArrayList<>();
    boolean debugging;

    Tracker(Map<String, Object> config) {
        this.config = new HashMap<>(config);
    }

    public Screens Screens() {
        return new Screens(this);
    }

    public Publishers Publishers() {
        return new Publishers(this);
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(sentHits);
    }

    synchronized void send(Map<String, String> hit) {
        hit.put("site", String.valueOf(config.get("site")));
        sentHits.add(hit);
        if (debugging) {
            Log.d("ATInternet", hit.toString());
        }
    }
}
