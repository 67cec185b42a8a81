/*
 * Messaging service that is injected in onCreate and then forwards each new push token to the SDK
 * to enable push notifications.
 */
package de.raldetec.app.service;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.firebase.messaging.FirebaseMessagingService;

import de.raldetec.app.BaseApplication;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;

import javax.inject.Inject;

public class PushFirebaseInstanceIDService extends FirebaseMessagingService {

    @Inject
    Sdk sdk;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.getDataComponent().inject(this);
    }

    @SuppressLint("WrongThread")
    @Override
    public void onNewToken(String token) {
        // Null or empty tokens are skipped, so the SDK is called only with a non-empty value.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        // Success and failure are both ignored; nothing is done with the result.
        sdk.enablePushNotification(token, new Callback<Void>() {
            @Override
            public void onError(Throwable throwable) {
                //noop
            }

            @Override
            public void onSuccess(@Nullable Void value) {
                //noop
            }
        });
    }
}
