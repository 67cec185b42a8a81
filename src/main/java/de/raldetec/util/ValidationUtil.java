package de.raldetec.util;

import de.raldetec.data.validation.PinStatus;

import java.util.regex.Pattern;

public final class ValidationUtil {

    private static final Pattern PATTERN_ZIP_CODE = Pattern.compile("\\d{5}");
    private static final Pattern PATTERN_PIN = Pattern.compile("\\d{4}");

    private ValidationUtil() {
        // avoid instantiation of this class
    }

    /**
     * @return true for a German postal code (five digits)
     */
    public static boolean isZipCodeValid(String zipCode) {
        return zipCode != null && PATTERN_ZIP_CODE.matcher(zipCode).matches();
    }

    /**
     * Checks a new four digit PIN: no repeated digit only, no ascending or descending sequence,
     * more than two different digits.
     */
    public static PinStatus isPinValid(String pin) {
        if (pin == null || !PATTERN_PIN.matcher(pin).matches()) {
            return PinStatus.INVALID_CHARACTERS;
        }
        int distinct = (int) pin.chars().distinct().count();
        if (distinct == 1) {
            return PinStatus.EQUAL_NUMBERS;
        }
        boolean ascending = true;
        boolean descending = true;
        for (int i = 1; i < pin.length(); i++) {
            int step = pin.charAt(i) - pin.charAt(i - 1);
            ascending &= step == 1;
            descending &= step == -1;
        }
        if (ascending || descending) {
            return PinStatus.SEQUENCE;
        }
        return distinct == 2 ? PinStatus.ONLY_TWO_NUMBERS : PinStatus.OK;
    }
}
