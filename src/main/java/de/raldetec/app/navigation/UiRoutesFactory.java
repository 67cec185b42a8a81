/*
 * Supplies DefaultRoutesFactory's routes unchanged, built from the given Activity.
 */
package de.raldetec.app.navigation;

import android.app.Activity;

public class UiRoutesFactory extends DefaultRoutesFactory {

    public UiRoutesFactory(Activity activity) {
        super(activity);
    }
}
