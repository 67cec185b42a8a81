package de.raldetec.app.ui;

/**
 * How the toolbar of a screen looks: a title text, the brand logo, or the screen's own toolbar.
 */
public enum ToolbarType {
    TITLE,
    WE_LOVE,
    CUSTOM
}
