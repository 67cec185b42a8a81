package de.raldetec.app.navigation;

import android.content.Intent;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.ToolbarType;

/**
 * A navigation target encapsulates a possible NavigationView and a host fragment which is used as a container.
 * It will also specify the type of toolbar and closing behavior.
 */
public interface NavigationTarget {
    /**
     * The builder uses -1 for an unset theme or title, and MainMenu uses the same value for
     * entries without a menu item.
     */
    int NO_RES_ID = -1;

    ToolbarType getToolbarType();
    Class<? extends Fragment> getFragmentClass();
    CloseType getCloseType();

    @StringRes int getHostId();
    /**
     * May be null when the builder never set an intent.
     */
    Intent newActivity();
    MainMenu getMainMenu();

    @StyleRes int getThemeResId();

    /**
     *
     * @return The resource id of a title which should be used in the toolbar. If no value is set it should return {@link #NO_RES_ID}
     */
    @StringRes int getTitleResId();
}
