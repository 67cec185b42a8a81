// Stand-in for com.torroro.devicecheck.sdk.exception.InvalidSignatureException (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.exception;

public class InvalidSignatureException extends Exception {

    public InvalidSignatureException(Throwable cause) {
        super(cause);
    }
}
