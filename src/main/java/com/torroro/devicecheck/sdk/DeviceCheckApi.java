/*
 * Declares the client operations for listing permissions, running device checks and handling SMS
 * verification. The check and SMS calls return nothing and report their outcome through the
 * listener passed with them.
 */
package com.torroro.devicecheck.sdk;

import com.torroro.devicecheck.sdk.exception.DeviceCheckException;
import com.torroro.devicecheck.sdk.exception.PhoneNumberFormatException;
import com.torroro.devicecheck.sdk.listener.DeviceCheckResultListener;
import com.torroro.devicecheck.sdk.listener.SendVerificationSmsListener;
import com.torroro.devicecheck.sdk.listener.VerifySmsListener;

import java.util.Map;

public interface DeviceCheckApi {

    void verifySMS(String token, String code, VerifySmsListener verifySmsListener);

    String[] getRequiredPermissions();

    /**
     * The seven-string form lets a caller supply raw device data instead of a ready-made device
     * request id.
     */
    void checkDevice(
            String data1, String data2, String data3, String data4,
            String data5, String data6, String data7,
            Map<String, String> customAtributes, DeviceCheckResultListener deviceCheckResultListener
    ) throws DeviceCheckException;

    void checkDevice(
            String deviceRequestId, Map<String, String> customAtributes,
            DeviceCheckResultListener deviceCheckResultListener
    ) throws DeviceCheckException;

    void sendVerificationSMS(String linkingString, String phoneNumber,
                             SendVerificationSmsListener sendVerificationSmsListener)
                            throws PhoneNumberFormatException;

}
