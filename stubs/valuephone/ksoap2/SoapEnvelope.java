// Stands in for the ksoap2 fork's valuephone.ksoap2.SoapEnvelope: the SOAP 1.1 envelope around a body and headers.
package valuephone.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import valuephone.kxml2.kdom.Element;

public abstract class SoapEnvelope {

    public static final int VER11 = 110;

    public Object bodyIn;
    public Object bodyOut;
    public Element[] headerOut;
    public int version;
    public String env = "http://schemas.xmlsoap.org/soap/envelope/";
    public String xsi = "http://www.w3.org/2001/XMLSchema-instance";
    public String xsd = "http://www.w3.org/2001/XMLSchema";

    public SoapEnvelope(int version) {
        // The namespace fields keep their SOAP 1.1 and 2001 schema values whatever version is
        // given, unlike ksoap2, whose constructor picks the envelope and schema namespaces by
        // version.
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Reads Envelope, an optional Header (skipped) and the Body; the Body's content goes to {@link #parseBody}. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, env, "Envelope");
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
            // Header elements are read and dropped here, while ksoap2 keeps them in headerIn.
            new Element().parse(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, env, "Body");
        parseBody(parser);
        parser.require(XmlPullParser.END_TAG, env, "Body");
    }

    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("xsi", xsi);
        writer.setPrefix("xsd", xsd);
        writer.setPrefix("soap", env);
        writer.startTag(env, "Envelope");
        writer.startTag(env, "Header");
        if (headerOut != null) {
            for (Element header : headerOut) {
                header.write(writer);
            }
        }
        writer.endTag(env, "Header");
        writer.startTag(env, "Body");
        writeBody(writer);
        writer.endTag(env, "Body");
        writer.endTag(env, "Envelope");
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;
}
