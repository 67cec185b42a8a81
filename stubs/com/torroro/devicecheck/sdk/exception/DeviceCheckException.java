// Stand-in for com.torroro.devicecheck.sdk.exception.DeviceCheckException (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.exception;

public class DeviceCheckException extends Exception {

    public DeviceCheckException(String message) {
        super(message);
    }
}
