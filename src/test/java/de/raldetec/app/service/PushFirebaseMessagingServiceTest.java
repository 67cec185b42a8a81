package de.raldetec.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;

import de.raldetec.app.navigation.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aReceiptMessageOpensTheReceipts() {
        Intent target = receive("marktkauf://push?ot=RECEIPT");
        assertEquals(MainMenu.RECEIPTS, MainMenu.fromHost(context.getResources(), target.getData().getHost()));
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(target, 0);
        assertEquals("com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity", handlers.get(0).activityInfo.name);
    }

    @Test
    public void aMessageWithoutKnownTargetOpensTheOverview() {
        Intent target = receive("marktkauf://push?ot=COUPONS");
        assertEquals(MainMenu.OVERVIEW, MainMenu.fromHost(context.getResources(), target.getData().getHost()));
    }

    @Test
    public void firebaseHandsMessagesToThisService() {
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(PushFirebaseMessagingService.class.getName(), service.serviceInfo.name);
    }

    private Intent receive(String url) {
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData(PushFirebaseMessagingService.KEY_MESSAGE, "Dein Kassenbon ist da.")
                .addData(PushFirebaseMessagingService.KEY_URL, url)
                .build());
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertTrue(shadowOf(notifications.get(0)).getBigText().toString().contains("Kassenbon"));
        return shadowOf(notifications.get(0).contentIntent).getSavedIntent();
    }
}
