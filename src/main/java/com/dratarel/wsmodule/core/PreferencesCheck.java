package com.dratarel.wsmodule.core;

import android.content.SharedPreferences;

/**
 * Stores the changes of a preferences editor.
 */
class PreferencesCheck {

    static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
