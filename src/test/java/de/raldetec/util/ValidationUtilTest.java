package de.raldetec.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.raldetec.data.validation.PinStatus;

import org.junit.Test;

public class ValidationUtilTest {

    @Test
    public void pinRulesOfThePaymentRegistration() {
        assertEquals(PinStatus.OK, ValidationUtil.isPinValid("1357"));
        assertEquals(PinStatus.INVALID_CHARACTERS, ValidationUtil.isPinValid(""));
        assertEquals(PinStatus.INVALID_CHARACTERS, ValidationUtil.isPinValid("12a4"));
        assertEquals(PinStatus.EQUAL_NUMBERS, ValidationUtil.isPinValid("1111"));
        assertEquals(PinStatus.SEQUENCE, ValidationUtil.isPinValid("4321"));
        assertEquals(PinStatus.ONLY_TWO_NUMBERS, ValidationUtil.isPinValid("1221"));
    }

    @Test
    public void zipCodeOfThePersonalData() {
        assertTrue(ValidationUtil.isZipCodeValid("04109"));
        assertFalse(ValidationUtil.isZipCodeValid(""));
        assertFalse(ValidationUtil.isZipCodeValid("0410"));
    }
}
