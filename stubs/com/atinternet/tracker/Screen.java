// Stand-in for com.atinternet.tracker.Screen (AT Internet tracker SDK, not served): a screen view with its chapter,
// level and custom variables; sendView hands it to the tracker's record.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;

public class Screen {

    private final Tracker tracker;
    private final String name;
    private final CustomVars customVars = new CustomVars();
    private final CustomObjects customObjects = new CustomObjects();
    private String chapter1;
    private int level2;

    Screen(Tracker tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    public CustomVars CustomVars() {
        return customVars;
    }

    public CustomObjects CustomObjects() {
        return customObjects;
    }

    public String getChapter1() {
        return chapter1;
    }

    public void setChapter1(String chapter1) {
        this.chapter1 = chapter1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public void sendView() {
        Map<String, String> hit = new LinkedHashMap<>();
        hit.put("type", "screen");
        hit.put("name", name);
        if (chapter1 != null) {
            hit.put("chapter1", chapter1);
        }
        hit.put("level2", String.valueOf(level2));
        for (CustomVar var : customVars.list) {
            hit.put(var.type + ":" + var.id, var.value);
        }
        if (!customObjects.list.isEmpty()) {
            hit.put("customObjects", new JSONArray(customObjects.list).toString());
        }
        // In this stub the hit is only recorded on the Tracker, with custom variables keyed as
        // type:id; the library sends screen hits to its servers.
        tracker.send(hit);
    }
}
