// Stand-in for com.torroro.devicecheck.sdk.validator.PhoneNumberFormatValidator (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.validator;

public interface PhoneNumberFormatValidator {

    boolean isValid(String phoneNumber);
}
