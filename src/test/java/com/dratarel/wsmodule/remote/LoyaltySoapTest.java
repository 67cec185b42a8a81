/*
 * Runs a JDK HTTP server on a loopback port with two contexts: an update endpoint whose answer
 * lists the loyalty service's URL on the same server, and the loyalty endpoint, which records the
 * request body and Authorization header and replies with the status and body the test set. setUp
 * resets the service updater and initialises device and application info pointing at the update
 * endpoint; call() then invokes Loyalty and polls for its callback. One test checks the outgoing
 * SOAP request and the parsed transactions, the other how a SOAP fault becomes a result.
 */
package com.dratarel.wsmodule.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ServiceResult;
import com.dratarel.wsmodule.core.ServiceUpdater;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyAssignmentType;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** One loyalty request through ServiceManager and CommunicationLayer against a SOAP endpoint on loopback. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltySoapTest {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String LOYALTY_NS = "http://loyalty.server.example/";

    private HttpServer server;
    private Context context;
    /**
     * Written by the test thread and read by the server's handler thread, hence volatile; each
     * test sets both before call().
     */
    private volatile int status;
    private volatile String answer;
    /**
     * Filled on the handler thread and read once call() has returned.
     */
    private final AtomicReference<String> request = new AtomicReference<>();
    private final AtomicReference<String> authorization = new AtomicReference<>();

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back to build every URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The update answer points the loyalty service at this server, so the client's later
        // request reaches /LoyaltyService here.
        server.createContext("/checkver", exchange -> reply(exchange, 200, "<updateResult>"
                + "<currentVersion>1.0</currentVersion><updateLevel>NONE</updateLevel>"
                + "<portalURLPrefix>" + base + "/portal/</portalURLPrefix>"
                + "<systemServlets><systemServlet><name>ImageDownloaderService</name><url>" + base + "/image</url>"
                + "</systemServlet></systemServlets>"
                + "<mobileApplicationWebServices><mobileApplicationWebService><name>LoyaltyService</name>"
                + "<url>" + base + "/LoyaltyService</url></mobileApplicationWebService></mobileApplicationWebServices>"
                + "</updateResult>"));
        server.createContext("/LoyaltyService", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                request.set(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            // Status and body are read from the fields at request time, so each test chooses
            // success or fault before calling.
            reply(exchange, status, answer);
        });
        server.start();

        context = RuntimeEnvironment.getApplication();
        // The port differs on each run and the URLs are built from it, so the updater singleton is
        // reset before the new application info is set.
        ServiceUpdater.getInstance(context).reset();
        new DeviceInfo.Builder("de", "DE").init(context);
        // The credentials given here must come back as a Basic Authorization header: the Base64 of
        // username, colon and password.
        new ApplicationInfo.Builder("OVERALLMK", "MARKTKAUF", "4.0.0", base + "/checkver")
                .wsUsername("RE1234").wsPassword("secret").init(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void pointTransactionsAreRequestedAndRead() throws Exception {
        status = 200;
        answer = envelope("<ns2:getPointTransactionsResponse xmlns:ns2=\"" + LOYALTY_NS + "\"><transactions>"
                + "<transaction><dateTime>2024-03-01T10:15:00+01:00</dateTime><assignmentType>RECEIPT</assignmentType>"
                + "<points>120</points><title>Einkauf</title><receiptId>77</receiptId></transaction>"
                + "<transaction><dateTime>2024-02-01T00:00:00Z</dateTime><assignmentType>STARTING_POINTS</assignmentType>"
                + "<points>50</points><title>Start</title></transaction>"
                + "</transactions></ns2:getPointTransactionsResponse>");

        ServiceResult<Transactions> result = call();

        Document sent = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(request.get().getBytes(StandardCharsets.UTF_8)));
        // Relies on the operation element being the direct first child node of Body, with no text
        // node before it.
        Element op = (Element) sent.getElementsByTagNameNS(SOAP_NS, "Body").item(0).getFirstChild();
        assertEquals(LOYALTY_NS, op.getNamespaceURI());
        assertEquals("getPointTransactions", op.getLocalName());
        // The mobile context must come first among the operation's children.
        assertEquals("mobileContext", op.getChildNodes().item(0).getNodeName());
        assertEquals("DE", child(op, "mobileContext").getElementsByTagName("countryAlpha2").item(0).getTextContent());
        // The three numbers passed in call() appear as card id, limit and offset.
        assertEquals("4711", child(op, "customerLoyaltyCardId").getTextContent());
        assertEquals("10", child(op, "limit").getTextContent());
        assertEquals("0", child(op, "offset").getTextContent());
        assertEquals("Basic " + Base64.getEncoder().encodeToString("RE1234:secret".getBytes(StandardCharsets.UTF_8)),
                authorization.get());

        assertEquals(200, result.getHttpStatus());
        Transactions transactions = result.getResult();
        assertEquals(2, transactions.size());
        assertEquals(Integer.valueOf(120), transactions.get(0).getPoints());
        assertEquals(LoyaltyAssignmentType.RECEIPT, transactions.get(0).getType());
        assertEquals(Integer.valueOf(77), transactions.get(0).getReceiptId());
        // 10:15 at +01:00 is 09:15 UTC; the expected epoch milliseconds check that the offset in
        // the text is applied.
        assertEquals(1709284500000L, transactions.get(0).getDateTime().getTime());
        assertEquals("Start", transactions.get(1).getTitle());
        // The second transaction has no receiptId element, which reads back as null.
        assertNull(transactions.get(1).getReceiptId());
    }

    @Test
    public void soapFaultBecomesServiceError() throws Exception {
        status = 500;
        answer = envelope("<S:Fault xmlns:S=\"" + SOAP_NS + "\"><faultcode>S:Server</faultcode>"
                + "<faultstring>Card not found</faultstring><detail>"
                + "<ns2:serviceFault xmlns:ns2=\"" + LOYALTY_NS + "\"><IllegalStateException>"
                + "<message>Card not found</message></IllegalStateException></ns2:serviceFault>"
                + "</detail></S:Fault>");

        ServiceResult<Transactions> result = call();

        // A fault gives no result but keeps the HTTP status, the faultstring, and the whole
        // response body as the complete fault string.
        assertNull(result.getResult());
        assertEquals(500, result.getHttpStatus());
        assertEquals("Card not found", result.getSoapFault());
        assertEquals(answer, result.getCompleteServerFaultString());
        assertNotNull(result.getUserMessage());
        // Only the prefix of the generic user message is checked.
        assertTrue(result.getUserMessage(), result.getUserMessage().startsWith("The request could not be processed"));
    }

    private ServiceResult<Transactions> call() throws InterruptedException {
        AtomicReference<ServiceResult<Transactions>> result = new AtomicReference<>();
        new Loyalty(context).getPointsTransactions(4711, 10, 0, result::set);
        // Up to 500 rounds of 20 ms, about 10 s, idling the main looper each round so a callback
        // posted there can run.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result.get());
        return result.get();
    }

    private static Element child(Element parent, String name) {
        // Takes the first element of that name at any depth below parent, ignoring namespaces.
        return (Element) parent.getElementsByTagName(name).item(0);
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><S:Envelope xmlns:S=\"" + SOAP_NS + "\"><S:Body>" + body
                + "</S:Body></S:Envelope>";
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        // The length given is the UTF-8 byte count, not the string length, so a body with
        // non-ASCII text is not cut short.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
