/*
 * Pairs each close style with a drawable resource id used as its indicator. NONE and THEME hold -1
 * instead of a drawable, so a caller must check for -1 before using getIndicator() as a resource.
 */
package de.raldetec.app.ui;

import androidx.annotation.DrawableRes;

import de.raldetec.app.R;

public enum CloseType {
    HOME(R.drawable.ic_menu_home),
    HOME_INVERTED(R.drawable.ic_menu_home_inverted),
    NONE(-1),
    BACK(R.drawable.ic_menu_back),
    CLOSE(R.drawable.ic_menu_close),
    CLOSE_LIGHT(R.drawable.ic_menu_close_light),
    CLOSE_DARK(R.drawable.ic_menu_close_dark),
    THEME(-1);

    @DrawableRes
    private final int indicator;

    CloseType(@DrawableRes int indicator) {
        this.indicator = indicator;
    }

    public int getIndicator() {
        return indicator;
    }
}
