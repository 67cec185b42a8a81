// Stand-in for com.torroro.devicecheck.sdk.utils.DataHelper (Torroro device-check SDK, not served): the request
// signature is the SHA-256 (hex) of the JSON body that is sent.
package com.torroro.devicecheck.sdk.utils;

import com.torroro.devicecheck.sdk.exception.InvalidSignatureException;

import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public final class DataHelper {

    private DataHelper() {
    }

    public static String get(JSONObject params) throws InvalidSignatureException {
        try {
            return DeviceIdentifierUtils.sha256Hex(params.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidSignatureException(e);
        }
    }
}
