// Stand-in for com.atinternet.tracker.ATInternet (AT Internet tracker SDK, not served): one Tracker per name.
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public final class ATInternet {

    private static final ATInternet instance = new ATInternet();

    private final Map<String, Tracker> trackers = new HashMap<>();

    private ATInternet() {
    }

    public static ATInternet getInstance() {
        return instance;
    }

    public synchronized Tracker getTracker(String name, HashMap<String, Object> config) {
        Tracker tracker = trackers.get(name);
        if (tracker == null) {
            tracker = new Tracker(config);
            trackers.put(name, tracker);
        }
        return tracker;
    }
}
