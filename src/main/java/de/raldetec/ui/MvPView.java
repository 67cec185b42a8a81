package de.raldetec.ui;

/**
 * Base view interface for the MVP pattern.
 */
public interface MvPView {
}
