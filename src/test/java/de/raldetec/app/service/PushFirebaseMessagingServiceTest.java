/*
 * Exercises PushFirebaseMessagingService in both directions. An incoming message becomes a single
 * notification whose tap intent points at a MainMenu target picked from the message URL. A new
 * messaging token is sent to the backend through the app's Sdk. Manifest checks show that the tap
 * intent and the Firebase messaging action resolve to this app's classes. The token test runs
 * against a local StandInServer and injects a recording Sdk proxy through TestComponent.
 */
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

import de.raldetec.app.TestComponent;
import de.raldetec.app.navigation.MainMenu;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.vp.VpSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushFirebaseMessagingServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aReceiptMessageOpensTheReceipts() {
        // The ot query value picks the target; the receipt value leads to the receipts host.
        Intent target = receive("marktkauf://push?ot=RECEIPT");
        assertEquals(MainMenu.RECEIPTS, MainMenu.fromHost(context.getResources(), target.getData().getHost()));
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(target, 0);
        // The first activity able to handle the tap intent must be the class named here, so the
        // manifest's intent filter has to match this URI.
        assertEquals("com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity", handlers.get(0).activityInfo.name);
    }

    @Test
    public void aMessageWithoutKnownTargetOpensTheOverview() {
        // An ot value that the service does not map to a target falls back to the overview.
        Intent target = receive("marktkauf://push?ot=COUPONS");
        assertEquals(MainMenu.OVERVIEW, MainMenu.fromHost(context.getResources(), target.getData().getHost()));
    }

    @Test
    public void firebaseHandsMessagesToThisService() {
        // Firebase delivers messages by resolving a service for this action inside the app's
        // package, so this lookup checks the manifest entry.
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(PushFirebaseMessagingService.class.getName(), service.serviceInfo.name);
    }

    @Test
    public void aNewTokenReachesTheServer() throws Exception {
        // Started before the SDK is built and used, and stopped in finally so the port is released
        // even when an assertion fails.
        StandInServer server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        try {
            // a new installation: the app's SDK without a registration, noting the server's answer to the token
            Sdk sdk = new VpSdk.Builder().build(context);
            sdk.logout(null);
            List<Object> answers = new ArrayList<>();
            // The proxy forwards every Sdk call to the real sdk. For enablePushNotification it
            // first replaces the second argument with a callback that records the token on success
            // or the Throwable on error, so the test sees the server's answer.
            TestComponent.install(Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Sdk.class}, (proxy, method, args) -> {
                if (method.getName().equals("enablePushNotification")) {
                    args[1] = new Callback<Void>() {
                        @Override
                        public void onSuccess(Void value) {
                            answers.add(args[0]);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            answers.add(throwable);
                        }
                    };
                }
                // The invocation runs after the swap, so the real SDK reports to the recording
                // callback rather than the service's own.
                return method.invoke(sdk, args);
            }));

            // create() runs the service's onCreate before the token is handed in.
            Robolectric.buildService(PushFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
            // The answer comes back over loopback, so the main looper is drained until something
            // has been recorded.
            TestComponent.await(() -> !answers.isEmpty());
            // On success the recorded value is the token argument itself. An error would put a
            // Throwable at index 0 and fail this equality.
            assertEquals("fcm-token-1", answers.get(0));
        } finally {
            server.stop();
        }
    }

    private Intent receive(String url) {
        // Built without create(); onMessageReceived is called directly on the service instance.
        PushFirebaseMessagingService service = Robolectric.buildService(PushFirebaseMessagingService.class).get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm")
                .addData(PushFirebaseMessagingService.KEY_MESSAGE, "Dein Kassenbon ist da.")
                .addData(PushFirebaseMessagingService.KEY_URL, url)
                .build());
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is expected per message, and its big-text style carries the
        // message body.
        assertEquals(1, notifications.size());
        assertTrue(shadowOf(notifications.get(0)).getBigText().toString().contains("Kassenbon"));
        // Returns the intent saved in the notification's PendingIntent, which is what a tap would
        // start.
        return shadowOf(notifications.get(0).contentIntent).getSavedIntent();
    }
}
