// Stand-in for com.torroro.devicecheck.sdk.listener.DeviceCheckResultListener (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.listener;

public interface DeviceCheckResultListener {

    /** @param delivered whether the device-check service took the device data */
    void onDeviceCheckResult(boolean delivered);
}
