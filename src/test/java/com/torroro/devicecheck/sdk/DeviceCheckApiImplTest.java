/*
 * Tests DeviceCheckApiImpl against an HTTP server on a loopback port whose single path answers
 * with a JSON true for sms_required. Each request is recorded as its IntegrationKey header, a
 * space and its body, so a test can check both the configured key and the JSON sent. One test
 * waits for the callback and inspects the request; the other checks that a badly formed number
 * throws before anything is sent.
 */
package com.torroro.devicecheck.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.torroro.devicecheck.sdk.exception.PhoneNumberFormatException;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceCheckApiImplTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a thread-safe
     * list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private DeviceCheckApiImpl api;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/perthDeviceCheckService/client/isSmsRequired", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestHeaders().getFirst("IntegrationKey") + " " + body);
            byte[] answer = "{\"sms_required\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Map<String, String> config = new HashMap<>();
        // Only the base URL is configured, so the request reaches the handler only when the API
        // adds the service path itself.
        config.put("url", "http://127.0.0.1:" + server.getAddress().getPort());
        config.put("integrationKey", "marktkauf-1.0");
        api = new DeviceCheckApiImpl(RuntimeEnvironment.getApplication(), config);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void asksTheServiceWhetherAnSmsIsRequired() throws Exception {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        api.sendVerificationSMS("marktkauf://", "+4917212345678", answer::set);

        // Polls for up to 10 s, idling the main looper each round so a callback posted there can
        // run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, answer.get());
        assertEquals(1, requests.size());
        // Splits at the first space only: the key holds none, while the JSON body may.
        String[] request = requests.get(0).split(" ", 2);
        assertEquals("marktkauf-1.0", request[0]);
        JSONObject body = new JSONObject(request[1]);
        assertEquals("+4917212345678", body.getString("phone_number"));
        assertEquals("marktkauf://", body.getString("sms_deep_link"));
    }

    @Test
    public void refusesAMalformedPhoneNumberBeforeAnyRequest() throws Exception {
        try {
            // The callback fails the test if it is ever called; the exception must come from this
            // call itself.
            api.sendVerificationSMS("marktkauf://", "0172 1234567", result -> fail("no answer expected"));
            fail("PhoneNumberFormatException expected");
        } catch (PhoneNumberFormatException expected) {
            assertTrue(expected.getMessage().contains("0172 1234567"));
        }
        // Gives any request sent in the background time to arrive, and any posted callback a
        // chance to run, before the list is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(requests.isEmpty());
    }
}
