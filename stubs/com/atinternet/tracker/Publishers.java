// Stand-in for com.atinternet.tracker.Publishers (AT Internet tracker SDK, not served): makes publisher impressions.
package com.atinternet.tracker;

public class Publishers {

    private final Tracker tracker;

    Publishers(Tracker tracker) {
        this.tracker = tracker;
    }

    public Publisher add(String name) {
        return new Publisher(tracker, name);
    }
}
