// Stand-in for com.atinternet.tracker.CustomVar (AT Internet tracker SDK, not served): one numbered custom variable.
package com.atinternet.tracker;

public class CustomVar {

    public enum CustomVarType { App, Screen }

    final int id;
    final String value;
    final CustomVarType type;

    CustomVar(int id, String value, CustomVarType type) {
        this.id = id;
        this.value = value;
        this.type = type;
    }
}
