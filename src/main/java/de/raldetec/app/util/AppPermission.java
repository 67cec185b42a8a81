package de.raldetec.app.util;

import androidx.annotation.StringRes;

import de.raldetec.core.R;

/**
 * Application permissions which can be requested
 */
// If you add a new permission here and use it within the App, also make sure to add it to the manifest
public enum AppPermission {
    /**
     * Each constant pairs a platform permission string with the string resource explaining why it
     * is requested.
     */
    LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION, R.string.ShopFinder_LocationPermissionDenied_Message),
    CAMERA(android.Manifest.permission.CAMERA, R.string.Camera_Barcode_Permission);

    private final String permission;


    @StringRes
    private final int requestInfoId;

    AppPermission(String permission, @StringRes int requestInfoId) {
        this.permission = permission;
        this.requestInfoId = requestInfoId;
    }

    public String getPermission() {
        return permission;
    }

    /**
     * This is a resource id, not text; resolve it through a Context before showing it.
     */
    public int getRequestInfoId() {
        return requestInfoId;
    }


}
