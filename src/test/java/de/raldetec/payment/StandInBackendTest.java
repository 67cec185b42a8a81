/*
 * Runs VpSdk, UserRepository, PaymentRepository and OfferRepository against one StandInServer for
 * the whole class, with a fresh SDK that is logged out before each test. Callback-based SDK calls
 * go through call, and Rx streams go through await. Both poll by sleeping briefly and idling
 * Robolectric's main looper, so that answers posted to the main thread are delivered. logIn chains
 * the app start, the user login and the device and application registration that the later calls
 * rely on.
 */
package de.raldetec.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.PaymentTender;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.raldetec.app.data.user.UserRepository;
import de.raldetec.app.util.HoursUtils;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.Device;
import de.raldetec.sdk.DeutschlandCard;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.OfferList;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.data.OfferRepository;
import de.raldetec.sdk.vp.VpSdk;
import io.reactivex.observers.TestObserver;
import okhttp3.OkHttpClient;
import org.threeten.bp.LocalDate;
import standin.server.StandInServer;

/** The app's SDK and repositories against the stand-in backend on the port the app's URL settings name. */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendTest {

    private static final String EMAIL = "erika@example.de", PASSWORD = "geheim123";

    /**
     * Shared by all tests of the class, so data written by one test can be seen by later ones.
     */
    private static StandInServer server;
    private Context context;
    private VpSdk sdk;

    @BeforeClass
    public static void startServer() throws Exception {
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
        // Starts every test logged out, whatever an earlier test left behind; the first test
        // asserts this.
        sdk.logout(null);
    }

    @Test
    public void registersAnonymouslyThenLogsInAndReadsPoints() {
        // notifyAppStart alone registers an anonymous user: the stored web-service user name then
        // starts with AN, and the SDK is still not logged in.
        call(sdk::notifyAppStart);
        assertTrue(ApplicationInfo.getWsUsername(context).startsWith("AN"));
        assertFalse(sdk.isLoggedIn());
        int cardId = logIn();
        assertTrue(sdk.isLoggedIn());
        // 1250 is the point balance the server returns for this user's card.
        assertEquals(1250, (int) this.<Points>call(cb -> sdk.getUserPoints(cardId, cb)).getPoints());
    }

    @Test
    public void activatedCouponStaysActiveOnTheNextFetch() {
        int cardId = logIn();
        // Every collaborator except the SDK is null, because only fetchCoupons and
        // updateCouponStatus are used here.
        UserRepository users = new UserRepository(null, sdk, null, null, null, null);
        assertFalse(coupon(302, await(users.fetchCoupons(cardId, 1001))).active);

        await(users.updateCouponStatus(cardId, 1001, true, 302).toObservable());

        // A second repository, so the active flag below is read from the server rather than from
        // anything the first repository kept.
        UserRepository again = new UserRepository(null, sdk, null, null, null, null);
        assertTrue(coupon(302, await(again.fetchCoupons(cardId, 1001))).active);
    }

    @Test
    public void offersOfAShop() {
        // Sets an empty signature array on the package info for this context before
        // OfferRepository is used with it.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[0];
        // blockingFirst waits on this thread for the first emission. The server must list three
        // offers for this shop number, with Bananen first.
        OfferList offers = new OfferRepository(context, new OkHttpClient()).getOffers("4000001000010", 0).blockingFirst();
        assertEquals(3, offers.getOffers().size());
        assertEquals("Bananen", offers.getOffers().get(0).getTitleApp());
    }

    @Test
    public void wrongPinComesBackAsAFailedLoginWithTheRetriesLeft() {
        logIn();
        // A payment tender is registered and the PIN is set to 1357; the login below uses a
        // different PIN.
        PaymentProviderTenderRegistration registration = new PaymentProviderTenderRegistration();
        registration.setPaymentProvider(PaymentProvider.TORRORO);
        registration.setPaymentTender(PaymentTender.BANK_ACCOUNT);
        registration.setRetailerCountryId(100);
        this.<PaymentProviderTenderRegistration>call(cb -> sdk.signupPayment(registration, cb));
        this.<PaymentSettings>call(cb -> sdk.setPaymentPin("1357", cb));
        PaymentPreferences preferences = new PaymentPreferences(context);
        preferences.setRetailerCountryId(100);
        // The retailer country id is 100 here, the same value used in the registration above.
        PaymentRepository payment = new PaymentRepository(context, sdk, null, preferences, null);
        await(payment.getPaymentStatus().toObservable());

        // A wrong PIN must come back as a result with valid set to false, not as an error, because
        // await fails on any error. 2 is the number of retries the server reports as left.
        PaymentLogin login = await(payment.loginPayment(1001, "2468").toObservable());
        assertFalse(login.valid);
        assertEquals(2, login.retries);
    }

    @Test
    public void paymentIsOpenToRegisterForALoggedInUserWhoNeverRegistered() throws Exception {
        // The shared server is replaced inside the test. The static field then points to the new
        // server, which stopServer stops again after the class.
        stopServer();
        startServer(); // no tender from another test
        logIn();
        PaymentStatus status = await(new PaymentRepository(context, sdk, null, new PaymentPreferences(context), null).getPaymentStatus().toObservable());
        // Not locked and able to register is the state expected for a logged-in user who has no
        // tender.
        assertFalse(status.islocked());
        assertTrue(status.canRegister());
    }

    @Test
    public void linksADeutschlandCardNotLinkedToAnotherUser() {
        logIn();
        // 830 is the point balance the server returns for the card that was just linked.
        this.<Void>call(cb -> sdk.registerDeutschlandCard("3085123456", "33602", LocalDate.of(1980, 5, 17), cb));
        assertEquals(830, this.<DeutschlandCard>call(sdk::getDeutschlandCard).points);

        // A logout followed by a new app start gives a new anonymous user. The server refuses that
        // user the same card because another user has already linked it.
        sdk.logout(null);
        call(sdk::notifyAppStart);
        // call turns onError into an AssertionError whose cause is the SDK's error, so the refusal
        // message is checked through getCause.
        AssertionError refused = assertThrows(AssertionError.class,
                () -> this.<Void>call(cb -> sdk.registerDeutschlandCard("3085123456", "33602", LocalDate.of(1980, 5, 17), cb)));
        assertTrue(String.valueOf(refused.getCause()), String.valueOf(refused.getCause()).contains("another user"));
        // A card the server does not know can still be linked; it comes back with a non-zero id
        // and zero points.
        this.<Void>call(cb -> sdk.registerDeutschlandCard("4711000012", "20095", LocalDate.of(1990, 1, 2), cb));
        DeutschlandCard card = call(sdk::getDeutschlandCard);
        assertTrue(card.id != 0);
        assertEquals(0, card.points);
    }

    @Test
    public void seededShopIsOpenOnAWeekdayMorning() {
        call(sdk::notifyAppStart);
        Shop shop = call(cb -> sdk.findShopById(1001, cb));
        // Calendar months are zero-based, and Calendar.MARCH names the right one. A Wednesday at
        // 10:00 is inside the opening hours, so the next event is the closing time.
        Calendar wednesday = new GregorianCalendar(2024, Calendar.MARCH, 13, 10, 0);
        assertEquals("Geöffnet bis 22:00 Uhr", HoursUtils.getNextOpeningEvent(context, shop, wednesday, true));
    }

    /**
     * The order matters: app start, user login, then device registration, whose Device the
     * application registration needs. Returns the card id used by the points and coupon calls.
     */
    private int logIn() {
        call(sdk::notifyAppStart);
        this.<LoginStatus>call(cb -> sdk.loginUser(EMAIL, PASSWORD, cb));
        Device device = call(cb -> sdk.registerMobileDeviceForRegisteredUser(EMAIL, PASSWORD, cb));
        this.<Void>call(cb -> sdk.registerMobileApplicationForRegisteredUser(EMAIL, PASSWORD, device, cb));
        return this.<Integer>call(sdk::getCardId);
    }

    /**
     * Throws instead of returning null, so a missing coupon fails the test with its id.
     */
    private static Coupon coupon(int id, List<Coupon> coupons) {
        for (Coupon c : coupons) {
            if (c.id == id) return c;
        }
        throw new AssertionError("no coupon " + id);
    }

    /**
     * A success with null is stored as the marker string "done", so that null in the reference can
     * keep meaning no answer yet. An error is stored as the Throwable itself.
     */
    private <T> T call(Consumer<Callback<T>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value == null ? "done" : value);
            }

            @Override
            public void onError(Throwable t) {
                result.set(t);
            }
        });
        // At most 500 rounds of at least 20 ms each, so the wait lasts at least about ten seconds
        // before giving up, and it ends early once an answer arrives.
        for (int i = 0; i < 500 && result.get() == null; i++) idle();
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        assertNotNull("no answer", result.get());
        // The marker is compared by reference, and it is the same interned literal as in
        // onSuccess. A real result that equals "done" but is a different String object is
        // therefore returned unchanged.
        @SuppressWarnings("unchecked") T value = result.get() == "done" ? null : (T) result.get();
        return value;
    }

    /**
     * Waits for the first value, an error or termination. A stream that completes empty gives
     * null, and only the first of several values is returned.
     */
    private static <T> T await(io.reactivex.Observable<T> source) {
        TestObserver<T> observer = source.test();
        for (int i = 0; i < 500 && observer.valueCount() == 0 && observer.errorCount() == 0 && !observer.isTerminated(); i++) idle();
        // Any error fails the test here with the stream's exception.
        observer.assertNoErrors();
        return observer.valueCount() == 0 ? null : observer.values().get(0);
    }

    /**
     * The sleep lets background threads make progress, and idle then runs everything they have
     * queued on the main looper.
     */
    private static void idle() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
