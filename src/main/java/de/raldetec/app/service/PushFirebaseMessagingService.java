package de.raldetec.app.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.push.OtQueryParameter;
import de.raldetec.app.util.NotificationUtil;

import javax.inject.Inject;

/**
 * Shows a received push message as a notification that opens its deep link, or the app without one.
 */
public class PushFirebaseMessagingService extends FirebaseMessagingService {

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_URL = "url";

    @Inject
    AnalyticsManager analyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        String text = message.getNotification() != null ? message.getNotification().getBody() : message.getData().get(KEY_MESSAGE);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String url = message.getData().get(KEY_URL);
        Intent intent;
        int requestCode;
        if (TextUtils.isEmpty(url)) {
            intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            requestCode = NotificationUtil.REQUEST_MAIN;
        } else {
            Uri uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            requestCode = OtQueryParameter.fromUri(uri) == OtQueryParameter.RECEIPT ? NotificationUtil.REQUEST_CODE_RECEIPT : NotificationUtil.REQUEST_DEEPLINK;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManagerCompat.from(this).notify(NotificationUtil.PUSH_NOTIFICATION_ID,
                NotificationUtil.create(this, text).setContentIntent(contentIntent).build());
    }
}
