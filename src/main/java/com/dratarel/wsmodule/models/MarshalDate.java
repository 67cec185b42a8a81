/*
 * A ksoap2 Marshal for dates. Reading turns an element's text into a Date with
 * Helper.ConvertFromWebService, writing formats a Date with Helper.getDateFormat, and register
 * installs it for the xsd dateTime type.
 */
package com.dratarel.wsmodule.models;

import java.io.IOException;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.serialization.Marshal;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapSerializationEnvelope;

public class MarshalDate implements Marshal {
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
        return Helper.ConvertFromWebService(parser.nextText());
    }

    public void register(SoapSerializationEnvelope cm) {
        cm.addMapping(cm.xsd, "dateTime", Date.class, this);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object obj) throws IOException {
        // obj is cast to Date, so any other type throws ClassCastException.
        writer.text(Helper.getDateFormat().format((Date) obj));
    }
}
