package de.raldetec.app.util.maskformatter;

/**
 * Thrown for text that does not fit the mask.
 */
public class InvalidTextException extends Exception {
}
