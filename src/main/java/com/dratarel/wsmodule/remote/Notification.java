/*
 * Switches push notifications on or off by passing each call and its arguments unchanged to one
 * ProvisioningService.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;

public class Notification {

    private ProvisioningService provisioningService;

    public Notification(Context context) {
        // The service is built from the application context rather than the context passed in.
        this.provisioningService = new ProvisioningService(context.getApplicationContext());
    }

    /**
     * Package-private constructor that takes an existing ProvisioningService instead of creating
     * one.
     */
    Notification(ProvisioningService provisioningService) {
        this.provisioningService = provisioningService;
    }

    public void enablePushNotification(String deviceToken, Response<Void> callback) {
        provisioningService.enablePushNotification(deviceToken, callback);
    }

    public void disablePushNotification(Response<Void> callback) {
        provisioningService.disablePushNotification(callback);
    }

}
