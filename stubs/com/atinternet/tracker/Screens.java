// Stand-in for com.atinternet.tracker.Screens (AT Internet tracker SDK, not served): makes the screens of a tracker.
package com.atinternet.tracker;

public class Screens {

    private final Tracker tracker;

    Screens(Tracker tracker) {
        this.tracker = tracker;
    }

    public Screen add(String name) {
        return new Screen(tracker, name);
    }
}
