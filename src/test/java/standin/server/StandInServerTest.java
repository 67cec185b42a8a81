package standin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in backend over loopback, as the app's SOAP and REST clients call it. */
public class StandInServerTest {

    private static final String REGISTRATION = "http://registration.open.mobile.server.vendor.example/";
    private static final String LOYALTY = "http://loyalty.server.example/";
    private static final String PAYMENT = "http://payment.mobile.server.example/";
    private static final String SHOPPING = "http://shopping.mobile.serverapp.example/";

    private StandInServer server;
    private int status;

    @Before
    public void start() throws IOException {
        server = new StandInServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void couponActivationSticksForThatAccountOnly() throws IOException {
        String[] me = anonymous(), other = anonymous();
        String fetch = "<clcid>" + me[2] + "</clcid><currentShopId>1001</currentShopId>";
        assertEquals("INACTIVE", couponStatus(soap(LOYALTY, "gAC", fetch, me[0] + ":" + me[1]), "302"));

        soap(LOYALTY, "makeLoyaltyCouponInstancesActive", "<loyaltyCouponInstanceActivationRequests><loyaltyCouponActivationRequest>"
                + "<loyaltyCouponId>302</loyaltyCouponId><instancesCount>1</instancesCount></loyaltyCouponActivationRequest>"
                + "</loyaltyCouponInstanceActivationRequests><active>true</active>", me[0] + ":" + me[1]);

        assertEquals("READY", couponStatus(soap(LOYALTY, "gAC", fetch, me[0] + ":" + me[1]), "302"));
        String othersFetch = "<clcid>" + other[2] + "</clcid><currentShopId>1001</currentShopId>";
        assertEquals("INACTIVE", couponStatus(soap(LOYALTY, "gAC", othersFetch, other[0] + ":" + other[1]), "302"));
    }

    @Test
    public void wrongPinIsCountedAndLocksPaymentAfterThree() throws IOException {
        String portal = "<portalUsername>erika@example.de</portalUsername><portalPassword>geheim123</portalPassword>";
        String device = find(soap(REGISTRATION, "registerMobileDeviceForRegisteredUser", portal
                + "<mobileDeviceRegistrationRequest><serialNumber>SN-1</serialNumber></mobileDeviceRegistrationRequest>", null), "mobileDeviceId");
        String reply = soap(REGISTRATION, "registerMobileApplicationForRegisteredUser", portal + "<mobileDeviceId>" + device + "</mobileDeviceId>", null);
        String user = find(reply, "username") + ":" + find(reply, "password");
        soap(PAYMENT, "registerPaymentProviderTender", "<paymentProviderTenderRegistrationRequest><paymentProvider>TORRORO</paymentProvider>"
                + "</paymentProviderTenderRegistrationRequest>", user);
        soap(PAYMENT, "initializePaymentPIN", "<paymentPINInitializationRequest><paymentPIN>pin-a</paymentPIN></paymentPINInitializationRequest>", user);

        reply = pay("pin-b", user);
        assertEquals(500, status);
        assertTrue(reply.contains("<faultstring>Invalid payment PIN</faultstring>"));
        assertEquals("1", find(reply, "paymentAuthenticationFailuresCount"));
        assertTrue(find(pay("pin-a", user), "token").matches("\\d{8}"));

        pay("pin-b", user);
        pay("pin-b", user);
        assertEquals("3", find(pay("pin-b", user), "paymentAuthenticationFailuresCount"));
        assertTrue(find(pay("pin-a", user), "faultstring").contains("RESET"));
    }

    @Test
    public void offersByIdAcceptTheAppsSignatureOnlyWithACurrentDate() throws IOException {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
        assertEquals(200, offer(now.format(format)));
        assertEquals(401, offer(now.minusHours(1).format(format)));
    }

    private int offer(String date) throws IOException {
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec("standin-edk-key".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = Base64.getEncoder().encodeToString(mac.doFinal(("GET\n" + date + "\nmarktkauf-app\n"
                    + "/v1/angeboteByIds&angeboteid=80101").getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/v1/angeboteByIds?angeboteid=80101").openConnection();
        c.setRequestProperty("Date", date);
        c.setRequestProperty("Authorization", "EDK marktkauf-app:" + signature);
        return c.getResponseCode();
    }

    private String pay(String pin, String user) throws IOException {
        return soap(SHOPPING, "requestShoppingToken", "<shoppingTokenRequest><retailerShopId>1001</retailerShopId>"
                + "<mobilePaymentProviderTenderRegistrationRequirement><paymentPIN>" + pin
                + "</paymentPIN></mobilePaymentProviderTenderRegistrationRequirement></shoppingTokenRequest>", user);
    }

    /** Username, password and default loyalty card id of a new anonymous registration. */
    private String[] anonymous() throws IOException {
        String reply = soap(REGISTRATION, "registerMobileApplicationForAnonymousUser", "", null);
        return new String[]{find(reply, "username"), find(reply, "password"), find(reply, "userId")};
    }

    private static String couponStatus(String reply, String id) {
        Matcher coupon = Pattern.compile("<c><id>" + id + "</id>.*?<status>(\\w+)</status>").matcher(reply);
        assertTrue(reply, coupon.find());
        return coupon.group(1);
    }

    private static String find(String xml, String element) {
        Matcher m = Pattern.compile("<" + element + ">([^<]*)</" + element + ">").matcher(xml);
        assertTrue(xml, m.find());
        return m.group(1);
    }

    private String soap(String ns, String op, String children, String user) throws IOException {
        String envelope = "<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body><n0:" + op + " xmlns:n0=\""
                + ns + "\">" + children + "</n0:" + op + "></v:Body></v:Envelope>";
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/soap/S").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        c.setRequestProperty("SOAPAction", op);
        if (user != null) {
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(envelope.getBytes(StandardCharsets.UTF_8));
        }
        status = c.getResponseCode();
        try (InputStream in = status == 200 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
