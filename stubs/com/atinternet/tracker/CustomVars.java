// Stand-in for com.atinternet.tracker.CustomVars (AT Internet tracker SDK, not served): a screen's custom variables.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class CustomVars {

    final List<CustomVar> list = new ArrayList<>();

    public CustomVar add(int id, String value, CustomVar.CustomVarType type) {
        CustomVar var = new CustomVar(id, value, type);
        list.add(var);
        return var;
    }
}
