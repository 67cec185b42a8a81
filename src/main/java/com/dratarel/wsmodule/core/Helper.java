package com.dratarel.wsmodule.core;

import android.content.Context;

/**
 * Static entry points for SDK-wide settings, delegating to the preference and service layers.
 */
public class Helper {

    /**
     * Process-wide switch shared by every service; it starts enabled.
     */
    private static boolean cacheActive = true;

    static boolean cacheActive() {
        return cacheActive;
    }

    //Disable cache for all services.
    //Services will be executed always and no cache will be used
    public static void disableCache() {
        // Stays off until enableCache is called, which only code in this package can do.
        cacheActive = false;
    }

    //Enable cache for all services
    static void enableCache() {
        cacheActive = true;
    }

    /**
     * sets basic authentication temporary
     *
     * @param username
     * @param password
     */
    public static void setTempBasicAuth(String username, String password) {
        BasicAuthLayer.setTempBasicAuth(username, password);
    }

    /**
     * sets the user registration id
     *
     * @param context context
     * @param mobileregistrationid parameter to set
     */
    public static void setUserRegistrationId(Context context, Integer mobileregistrationid) {
        SDKPreferences.setMREId(context, mobileregistrationid);
    }

    /**
     * gets the user registration id
     *
     * @param context context
     * @return mobileregistrationid
     */
    public static int getUserRegistrationId(Context context) {
        return SDKPreferences.getMREId(context);
    }

    /**
     * Method to load the portal URL prefix endpoint
     * @param context application context
     * @return prefix endpoint
     */
    public static String getPortalUrlPrefix(Context context) {
        // The endpoint is looked up by the service updater id of PORTAL_URL_PREFIX.
        return ServiceUpdater.getInstance(context).getEndpoint(ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId);
    }

    /**
     * sets the used Platform
     * @param platform parameter to set
     */
    public static void setPlatform(String platform) {
        SDKPreferences.setPlatform(platform);
    }

    /**
     * gets the used BrandType
     * @param context context
     * @return brand type
     */
    public static String getBrandType(Context context) {
        return SDKPreferences.getBrandType(context);
    }
}
