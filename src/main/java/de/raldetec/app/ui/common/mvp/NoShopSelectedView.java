package de.raldetec.app.ui.common.mvp;

/**
 * Views that must react when no shop is active implement this.
 */
public interface NoShopSelectedView {

    /**
     * Show a message to the user, that no shop is selected
     */
    void showNoShopSelected();

}
