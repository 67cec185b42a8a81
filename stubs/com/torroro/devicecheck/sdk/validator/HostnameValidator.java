// Stand-in for com.torroro.devicecheck.sdk.validator.HostnameValidator (Torroro device-check SDK, not served):
// the service URL must be an http(s) URL with a host.
package com.torroro.devicecheck.sdk.validator;

import android.net.Uri;
import android.text.TextUtils;

public final class HostnameValidator {

    private HostnameValidator() {
    }

    public static void validate(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !("http".equals(uri.getScheme()) || "https".equals(uri.getScheme()))
                || TextUtils.isEmpty(uri.getHost())) {
            throw new IllegalArgumentException("Invalid device-check service URL: " + url);
        }
    }
}
