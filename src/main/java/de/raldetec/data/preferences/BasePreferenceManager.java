/*
 * Opens the app's default SharedPreferences for subclasses. Every subclass reads and writes that
 * same store, so their keys must not collide.
 */
package de.raldetec.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Base PreferenceManager which handles the SharedPreferences.
 */
public abstract class BasePreferenceManager {

    protected final SharedPreferences preferences;

    public BasePreferenceManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
