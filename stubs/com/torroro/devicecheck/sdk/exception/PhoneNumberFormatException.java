// Stand-in for com.torroro.devicecheck.sdk.exception.PhoneNumberFormatException (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.exception;

public class PhoneNumberFormatException extends Exception {

    public PhoneNumberFormatException(String message) {
        super(message);
    }
}
