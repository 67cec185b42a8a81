/*
 * Builds the app's standard notification builder. create() wraps the given context in a
 * short-lived NotificationUtil, and on Android O and newer its constructor registers the default
 * channel first, so the channel id given to the builder already exists. The builder is returned
 * without being posted. It uses the app name as title and the text as both content and expanded
 * big text, and it is cancelled on tap.
 */
package de.raldetec.app.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;

public class NotificationUtil extends ContextWrapper {
    /**
     * Resolved lazily by getManager and kept for this instance only.
     */
    private NotificationManager mManager;
    /**
     * Used both to create the channel and to tie each builder to it on Android O and newer.
     */
    public static final String DEFAULT_CHANNEL_ID = "de.raldetec.app.DEFAULT";
    public static final String DEFAULT_CHANNEL_NAME = "DEFAULT";
    public static final int REQUEST_MAIN = 1;
    public static final int REQUEST_CODE_RECEIPT = 2;
    public static final int REQUEST_DEEPLINK = 3;
    public static final int REQUEST_SMS_RECEIVED = 4;
    public static final int PUSH_NOTIFICATION_ID = 1;

    private NotificationUtil(Context base) {
        super(base);
        // Runs on every construction; the platform accepts creating a channel again with the same
        // id.
        if (isOreoOrHigher()) {
            createChannels();
        }
    }

    /**
     * Construct a the default notification for the app.
     *
     * @param context The {@link Context} used to construct the builder
     * @param text    The body of the message to display
     * @return The builder
     */
    public static NotificationCompat.Builder create(Context context, String text) {
        NotificationUtil notifications = new NotificationUtil(context);
        return notifications.getDefaultNotification(text);
    }

    @TargetApi(26)
    protected boolean isOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannels() {
        NotificationChannel channel = new NotificationChannel(
                DEFAULT_CHANNEL_ID,
                DEFAULT_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);

        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Private visibility hides the notification's content on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        getManager().createNotificationChannel(channel);
    }

    private NotificationCompat.Builder getDefaultNotification(String text) {

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher_round);

        NotificationCompat.Builder builder;
        if (isOreoOrHigher()) {
            // Below Android O, channels do not exist, so the builder without a channel id is used.
            builder = new NotificationCompat.Builder(getApplicationContext(), DEFAULT_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }

        return builder.setSmallIcon(R.drawable.ic_raldetec_white_24dp)
                .setContentTitle(getString(R.string.app_name))
                .setLargeIcon(largeIcon)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true);
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

}
