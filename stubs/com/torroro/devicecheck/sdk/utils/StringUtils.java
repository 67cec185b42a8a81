// Stand-in for com.torroro.devicecheck.sdk.utils.StringUtils (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** The URL with a trailing '/', so that paths can be appended. */
    public static String addDelimeter(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static String replaceNull(String value) {
        return value == null ? "" : value;
    }
}
