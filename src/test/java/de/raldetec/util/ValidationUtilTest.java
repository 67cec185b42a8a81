/*
 * Checks which PinStatus ValidationUtil.isPinValid gives for one accepted PIN and for each kind of
 * refused PIN.
 */
package de.raldetec.util;

import static org.junit.Assert.assertEquals;

import de.raldetec.data.validation.PinStatus;

import org.junit.Test;

/**
 * The PIN rules of the payment registration (PinInputPresenter hands each new PIN to them).
 */
public class ValidationUtilTest {

    @Test
    public void acceptsAGoodPin() {
        assertEquals(PinStatus.OK, ValidationUtil.isPinValid("1357"));
    }

    @Test
    public void refusesEmptyAndGuessablePins() {
        // An empty PIN is reported as invalid characters rather than getting a status of its own.
        // 4321 shows that descending runs count as sequences, and 1221 uses only two distinct
        // digits.
        assertEquals(PinStatus.INVALID_CHARACTERS, ValidationUtil.isPinValid(""));
        assertEquals(PinStatus.INVALID_CHARACTERS, ValidationUtil.isPinValid("12a4"));
        assertEquals(PinStatus.EQUAL_NUMBERS, ValidationUtil.isPinValid("1111"));
        assertEquals(PinStatus.SEQUENCE, ValidationUtil.isPinValid("4321"));
        assertEquals(PinStatus.ONLY_TWO_NUMBERS, ValidationUtil.isPinValid("1221"));
    }
}
