// Stand-in for com.torroro.devicecheck.sdk.utils.PermissionUtils (Torroro device-check SDK, not served): the
// device check only needs the network.
package com.torroro.devicecheck.sdk.utils;

import android.Manifest;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static String[] getRequiredPermissions() {
        return new String[]{Manifest.permission.INTERNET};
    }
}
