/*
 * Extends the base view contract with a loading on or off switch.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.ui.MvPView;

public interface MvPLoadingView extends MvPView {
    void setIsLoading(boolean isLoading);
}
