/*
 * Parses a SOAP fault whose detail holds a service fault with an exception element, then asks
 * ErrorHandlerLayer for the user message under the German default locale and compares it with the
 * expected German text.
 */
package com.dratarel.wsmodule.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.Xml;

import java.io.StringReader;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.xmlpull.v1.XmlPullParser;

import valuephone.ksoap2.SoapFault;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorHandlerLayerTest {

    private static final String FAULT = "<S:Fault xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">"
            + "<faultcode>S:Server</faultcode><faultstring>Loyalty coupon was not found!</faultstring>"
            + "<detail><ns2:serviceFault xmlns:ns2=\"http://loyalty.server.example/\">"
            + "<ObjectNotFoundException><message>Loyalty coupon was not found!</message></ObjectNotFoundException>"
            + "</ns2:serviceFault></detail></S:Fault>";

    @Test
    public void exceptionsFileMapsServiceFaultToGermanUserMessage() throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing is on so the prefixed Fault and service fault elements are matched
        // by namespace and local name.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(new StringReader(FAULT));
        // Moves to the opening Fault tag, the position SoapFault.parse reads from.
        parser.nextTag();
        SoapFault fault = new SoapFault();
        fault.parse(parser);

        Locale previous = Locale.getDefault();
        // The expected text depends on the default locale, so it is switched for this call and
        // restored in finally, leaving other tests on the old default.
        Locale.setDefault(Locale.GERMANY);
        try {
            ServiceError error = new ErrorHandlerLayer(RuntimeEnvironment.getApplication())
                    .forSoapFault(fault, "makeLoyaltyCouponInstancesActive", "LoyaltyService", 500);
            assertEquals("Der Coupon ist nicht mehr verfügbar.", error.getUserMessage());
        } finally {
            Locale.setDefault(previous);
        }
    }
}
