// Stand-in for com.torroro.devicecheck.sdk.validator.PhoneNumberFormatValidatorImpl (Torroro device-check SDK, not
// served): international format as the app builds it ("+49" and the digits typed): '+', a country code not
// starting with 0, 8 to 15 digits in all (E.164), nothing else.
package com.torroro.devicecheck.sdk.validator;

import java.util.regex.Pattern;

public class PhoneNumberFormatValidatorImpl implements PhoneNumberFormatValidator {

    private static final Pattern INTERNATIONAL = Pattern.compile("\\+[1-9][0-9]{7,14}");

    @Override
    public boolean isValid(String phoneNumber) {
        return phoneNumber != null && INTERNATIONAL.matcher(phoneNumber).matches();
    }
}
