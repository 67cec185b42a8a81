// Stand-in for com.torroro.devicecheck.sdk.utils.DeviceIdentifierUtils (Torroro device-check SDK, not served): the
// device request id is the SHA-256 (hex) of the given values joined with '|' (null as empty).
package com.torroro.devicecheck.sdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIdentifierUtils {

    private DeviceIdentifierUtils() {
    }

    public static String getDeviceRequestIdHash(String data1, String data2, String data3, String data4,
                                                String data5, String data6, String data7)
            throws NoSuchAlgorithmException {
        StringBuilder joined = new StringBuilder();
        for (String value : new String[]{data1, data2, data3, data4, data5, data6, data7}) {
            joined.append(StringUtils.replaceNull(value)).append('|');
        }
        return sha256Hex(joined.toString());
    }

    static String sha256Hex(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
