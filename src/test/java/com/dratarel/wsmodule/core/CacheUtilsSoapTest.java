/*
 * Builds a SOAP response with a nested object, a primitive carrying an attribute, a null-valued
 * property and a top-level primitive, sends it through CacheUtils' serialize and deserialize, and
 * compares the result field by field.
 */
package com.dratarel.wsmodule.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/** A cached response survives the client cache's write and read: nested elements, nil and attributes. */
@RunWith(RobolectricTestRunner.class)
public class CacheUtilsSoapTest {

    @Test
    public void cachedResponseReadsBackAsWritten() {
        SoapObject card = new SoapObject("", "card");
        SoapPrimitive number = new SoapPrimitive("", "number", "9276001234");
        number.addAttribute("paddingMode", "LEFT");
        card.addProperty(property("number", number));
        // A property whose value is null must still be present after the round trip but read as
        // null, which tells a nil element apart from an absent one.
        card.addProperty(property("zipCode", null));
        SoapObject response = new SoapObject("http://loyalty.server.example/", "getPResponse");
        response.addProperty(property("card", card));
        response.addProperty(property("p", new SoapPrimitive("", "p", "1250")));

        // The serialized form goes straight back in, so only the pairing of the two methods is
        // tested, not the stored format.
        SoapObject read = CacheUtils.deserializeSoapObject(CacheUtils.serializeSoapObject(response));

        assertEquals("getPResponse", read.getName());
        assertEquals("http://loyalty.server.example/", read.getNamespace());
        assertEquals("1250", read.getPropertyAsString("p"));
        SoapObject readCard = (SoapObject) read.getProperty("card");
        SoapPrimitive readNumber = (SoapPrimitive) readCard.getProperty("number");
        assertEquals("9276001234", readNumber.toString());
        assertEquals("LEFT", readNumber.getAttributeAsString("paddingMode"));
        assertTrue(readCard.hasProperty("zipCode"));
        assertNull(readCard.getProperty("zipCode"));
    }

    /**
     * Wraps a value as a named property in the empty namespace, the form all elements built here
     * use.
     */
    private static PropertyInfo property(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.namespace = "";
        info.setValue(value);
        return info;
    }
}
