package de.raldetec.app.navigation;

import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * A class to create a {@link NavigationTarget}
 */
public interface NavigationRouter {

    /**
     * Defines the factory which will be used to create a {@link NavigationTarget}
     * @param factory The factory to use.
     * @return itself
     */
    NavigationRouter set(DefaultRoutesFactory factory);

    /**
     * Creates a {@link NavigationTarget} from an android URI.
     * @param uri A deep link uri whose host names the target
     * @return The found NavigationTarget
     */
    NavigationTarget fromUri(@Nullable Uri uri);

    /**
     * Creates a {@link NavigationTarget} from a host id.
     * @param hostId The host id to look for
     * @return The found NavigationTarget
     */
    NavigationTarget fromHostId(@StringRes int hostId);

    /**
     * Creates a {@link NavigationTarget} from a menu id.
     * @param menuId The menu id to look for
     * @return The found NavigationTarget
     */
    NavigationTarget fromMenuId(@IdRes int menuId);
}
