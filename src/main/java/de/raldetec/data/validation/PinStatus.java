/*
 * Six plain PIN check results, one of which is OK; the constants carry no data.
 */
package de.raldetec.data.validation;

public enum PinStatus {
	EQUAL_NUMBERS,
	SEQUENCE,
	ONLY_TWO_NUMBERS,
	INVALID_CHARACTERS,
	NO_MATCH,
	OK
}
