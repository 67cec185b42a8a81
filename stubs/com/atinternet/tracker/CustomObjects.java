// Stand-in for com.atinternet.tracker.CustomObjects (AT Internet tracker SDK, not served): a screen's custom objects.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomObjects {

    final List<String> list = new ArrayList<>();

    public void add(String object) {
        list.add(object);
    }
}
