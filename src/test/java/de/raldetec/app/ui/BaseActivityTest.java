/*
 * Drives DebugSettingsActivity through Robolectric, with TestComponent supplying real preferences
 * and proxy data sources that log every method name. One test follows the screen as it issues
 * AppStartedEventService. It binds that service, checks that it asks for shops and payment status,
 * then checks that destroying the screen unbinds it. The other test sends connectivity broadcasts
 * to a registered NetworkChangeReceiver and looks for the no-connection text among the window's
 * views.
 */
package de.raldetec.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import de.raldetec.app.R;
import de.raldetec.app.TestComponent;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.NetworkChangeReceiver;
import de.raldetec.app.ui.debug.DebugSettingsActivity;
import de.raldetec.data.preferences.GlobalPreferencesManager;
import de.raldetec.data.user.LoginState;
import de.raldetec.payment.PaymentDataSource;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** An app screen (the debug settings, a BaseActivity) with the background parts it joins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // a logged-in user; the data sources note what they are asked and answer nothing else
        InvocationHandler sources = (proxy, method, args) -> {
            // Each call is logged by name so the tests can check which requests the service made.
            calls.add(method.getName());
            return method.getName().equals("observeCurrentLoginState") ? Observable.just(LoginState.LOGGED_IN)
                    : method.getReturnType().getMethod("never").invoke(null);
        };
        ClassLoader loader = getClass().getClassLoader();
        // One proxy implements both UserDataSource and ShopDataSource, so TestComponent places it
        // in fields of either type.
        TestComponent.install(new GlobalPreferencesManager(context),
                Proxy.newProxyInstance(loader, new Class<?>[]{UserDataSource.class, ShopDataSource.class}, sources),
                Proxy.newProxyInstance(loader, new Class<?>[]{PaymentDataSource.class}, sources));
    }

    @Test
    public void theScreenBindsTheAppStartServiceWhichRefreshesShopsAndPaymentStatus() {
        ActivityController<DebugSettingsActivity> screen = Robolectric.buildActivity(DebugSettingsActivity.class).setup();
        // The first service intent the screen issued during setup must name
        // AppStartedEventService.
        Intent bound = shadowOf(context).getNextStartedService();
        assertEquals(AppStartedEventService.class.getName(), bound.getComponent().getClassName());

        // The service is created from that same intent and bound; the requests it makes at this
        // point land in calls.
        Robolectric.buildService(AppStartedEventService.class, bound).create().bind();
        assertTrue(calls.toString(), calls.contains("refreshShops") && calls.contains("getPaymentStatus"));

        screen.destroy();
        // Destroying the screen must release its connection: exactly one connection has been
        // unbound.
        assertEquals(1, shadowOf(context).getUnboundServiceConnections().size());
    }

    @Test
    public void goingOfflineShowsTheNoConnectionSnackbarAndOnlineAgainHidesIt() {
        // Registered by hand on the application so that the broadcasts sent by connect reach it.
        context.registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        DebugSettingsActivity screen = Robolectric.buildActivity(DebugSettingsActivity.class).setup().get();
        assertFalse(showsNoConnection(screen));

        // A null active network means no connection.
        connect(null);
        assertTrue(showsNoConnection(screen));

        connect(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertFalse(showsNoConnection(screen));
    }

    /**
     * Sets the active network on the shadowed ConnectivityManager, broadcasts the change, then
     * advances the main looper by two seconds. This lets delayed UI work, such as showing or
     * dismissing the snackbar, finish before the check.
     */
    private void connect(NetworkInfo network) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean showsNoConnection(DebugSettingsActivity screen) {
        ArrayList<View> found = new ArrayList<>();
        // Searches every view in the window for the error text, so the snackbar is found by its
        // message wherever it is attached.
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(R.string.Error_CheckConnection), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
