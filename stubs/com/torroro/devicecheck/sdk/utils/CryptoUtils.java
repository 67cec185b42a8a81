// Stand-in for com.torroro.devicecheck.sdk.utils.CryptoUtils (Torroro device-check SDK, not served).
// encryptForRequest is a plain pass-through: the body goes out unencrypted, as UTF-8 JSON.
package com.torroro.devicecheck.sdk.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static byte[] encryptForRequest(String body, Context context) {
        return body.getBytes(StandardCharsets.UTF_8);
    }
}
