/*
 * Drives CheckoutPresenter in three modes against one StandInServer shared by all tests. Each test
 * builds a fresh VpSdk and presenters whose view and ErrorDataSource are proxies recording the
 * first argument of onRedeemCodeResult and errorOccurred. Checkout fetches a code from the server.
 * Payment takes the code straight from a pin login without waiting. Cancellation needs a logged-in
 * user and hands out a receipt's code only once. Asynchronous answers are awaited through
 * TestComponent.await.
 */
package de.raldetec.app.ui.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.TestComponent;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.vp.VpSdk;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The code each checkout mode shows, fetched through VpSdk from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckoutPresenterTest {

    private static StandInServer server;
    private Context context;
    private VpSdk sdk;
    /**
     * Filled by the view proxy. JUnit creates a new instance per test, so both lists start empty
     * each time.
     */
    private final List<Object> shown = new ArrayList<>();
    private final List<Object> errors = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        sdk = new VpSdk.Builder().build(context);
        ErrorDataSource errorDataSource = (ErrorDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ErrorDataSource.class}, (proxy, method, args) -> record(errors, method.getName(), "errorOccurred", args));
        // Only the error source goes through injection; the presenter receives its view, sdk and
        // mode through its constructor.
        TestComponent.install(errorDataSource);
    }

    @Test
    public void checkoutShowsTheShopsRedeemCode() throws Exception {
        presenter(CheckoutPresenter.Mode.CHECKOUT, R.string.scheme_shop_checkout, 1001).loadRedeemCode(1001, null);
        // Waits for either outcome so that a failed request ends the wait as soon as its error
        // arrives, and the next assert then prints it.
        TestComponent.await(() -> !shown.isEmpty() || !errors.isEmpty());

        assertTrue(String.valueOf(errors), errors.isEmpty());
        // Only the form of the code is checked: exactly eight digits.
        assertTrue(((RedeemInfo) shown.get(0)).nowId.matches("\\d{8}"));
    }

    @Test
    public void paymentShowsTheTokenOfThePinLogin() {
        Date ttl = new Date(System.currentTimeMillis() + 60000);
        // No await follows, so the presenter must show the login's code at once. The fourth
        // argument and ttl come back unchanged as nowId and validUntil.
        presenter(CheckoutPresenter.Mode.PAYMENT, R.string.scheme_shop_payment, 1001)
                .loadRedeemCode(1001, new PaymentLogin(true, 3, "40712345", ttl));

        RedeemInfo info = (RedeemInfo) shown.get(0);
        assertEquals("40712345", info.nowId);
        assertEquals(ttl, info.validUntil);
    }

    @Test
    public void cancellationShowsTheReceiptsCancelTokenOnce() throws Exception {
        List<Object> login = new ArrayList<>();
        // Cancellation is tried with a logged-in session, so the test first logs in and waits
        // until a LoginStatus or an error arrives.
        sdk.loginUser("erika@example.de", "geheim123", callback(login));
        TestComponent.await(() -> !login.isEmpty());
        assertTrue(login.get(0) instanceof LoginStatus);

        presenter(CheckoutPresenter.Mode.CANCELLATION, R.string.scheme_receipt_cancellation, 9001).loadCancellation();
        TestComponent.await(() -> !shown.isEmpty());
        assertTrue(((RedeemInfo) shown.get(0)).nowId.matches("\\d{8}"));

        // A second cancellation for receipt 9001 ends in an error and adds nothing to shown, so
        // the code is handed out once.
        presenter(CheckoutPresenter.Mode.CANCELLATION, R.string.scheme_receipt_cancellation, 9001).loadCancellation();
        TestComponent.await(() -> !errors.isEmpty());
        assertEquals(1, shown.size());
    }

    /**
     * host is a scheme string resource; the data URI carries id as its path, as buildUriWithIds
     * writes it.
     */
    private CheckoutPresenter presenter(CheckoutPresenter.Mode mode, int host, long id) {
        Uri data = UriGenerator.buildUriWithIds(context, host, id);
        CheckoutContract.View view = (CheckoutContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CheckoutContract.View.class}, (proxy, method, args) -> record(shown, method.getName(), "onRedeemCodeResult", args));
        return new CheckoutPresenter(view, data, mode, sdk, null, null, null, null, null);
    }

    /**
     * Shared handler body: it keeps the first argument of the one named method, ignores every
     * other method and returns null, which suits these void callbacks.
     */
    private static Object record(List<Object> into, String called, String recorded, Object[] args) {
        if (called.equals(recorded)) {
            into.add(args[0]);
        }
        return null;
    }

    /**
     * Collects either the status or the error, so an await on the list ends on both outcomes.
     */
    private static Callback<LoginStatus> callback(List<Object> into) {
        return new Callback<LoginStatus>() {
            @Override
            public void onSuccess(LoginStatus status) {
                into.add(status);
            }

            @Override
            public void onError(Throwable throwable) {
                into.add(throwable);
            }
        };
    }
}
