/*
 * Turns a data push into a notification. onCreate injects analyticsManager through the data
 * component after the superclass setup. onMessageReceived reads the message and url entries of the
 * payload and maps the url to an OtQueryParameter. It builds a view Intent for the receipts screen
 * when that is RECEIPT and for the main overview for any other result. The intent is wrapped in a
 * PendingIntent and posted under one fixed notification id.
 */
package de.raldetec.app.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.push.OtQueryParameter;
import de.raldetec.app.util.NotificationUtil;
import de.raldetec.app.util.UriGenerator;

import javax.inject.Inject;

/**
 * Shows an incoming push message as a notification that opens the screen named by the message's
 * link: its {@link OtQueryParameter} leads to the receipts or to the overview.
 */
public class PushFirebaseMessagingService extends PushFirebaseInstanceIDService {

    static final String KEY_MESSAGE = "message";
    static final String KEY_URL = "url";

    @Inject
    AnalyticsManager analyticsManager;

    @Override
    public void onCreate() {
        super.onCreate();
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        final String message = remoteMessage.getData().get(KEY_MESSAGE);
        // A push without text, or with empty text, shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        final String url = remoteMessage.getData().get(KEY_URL);
        // A missing url is parsed as an empty string because Uri.parse throws on null.
        final OtQueryParameter target = OtQueryParameter.fromUri(Uri.parse(url == null ? "" : url));

        final Intent intent;
        final int requestCode;
        if (target == OtQueryParameter.RECEIPT) {
            intent = new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(this, R.string.scheme_main_receipts));
            requestCode = NotificationUtil.REQUEST_CODE_RECEIPT;
        } else {
            intent = new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(this, R.string.scheme_main_overview));
            // Distinct request codes keep the receipt and overview PendingIntents apart;
            // FLAG_UPDATE_CURRENT refreshes an existing one with the same code.
            requestCode = NotificationUtil.REQUEST_MAIN;
        }
        // setPackage limits resolution to this app, and NEW_TASK is needed to start an activity
        // from outside an activity context.
        intent.setPackage(getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // PUSH_NOTIFICATION_ID is the same for each push, so a new message replaces the one
        // already shown.
        NotificationManagerCompat.from(this).notify(NotificationUtil.PUSH_NOTIFICATION_ID,
                NotificationUtil.create(this, message).setContentIntent(contentIntent).build());
    }
}
