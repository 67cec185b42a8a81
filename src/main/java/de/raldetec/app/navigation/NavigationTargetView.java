package de.raldetec.app.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An interface that provides data necessary to make navigation possible.
 * It can be extended for use in other contexts.
 */
public interface NavigationTargetView {
    /**
     * Receives the whole target, not just its fragment.
     */
    void showTarget(NavigationTarget fragment);
    AppCompatActivity getActivity();
}
