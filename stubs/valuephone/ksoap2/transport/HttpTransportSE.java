// Stands in for the ksoap2 fork's valuephone.ksoap2.transport.HttpTransportSE: turns an envelope into request bytes
// and a response stream into the envelope's bodyIn; the HTTP exchange itself is the subclass's call().
package valuephone.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.kxml2.io.KXmlParser;
import valuephone.kxml2.io.KXmlSerializer;

/**
 * Abstract here, leaving call and getServiceConnection to subclasses; ksoap2's HttpTransportSE is
 * concrete and implements both over an HTTP connection.
 */
public abstract class HttpTransportSE {

    public String url;
    public int timeout;
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this(url, 20000);
    }

    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public abstract void call(String soapAction, SoapEnvelope envelope) throws IOException;

    public abstract ServiceConnection getServiceConnection() throws IOException;

    public void reset() {
    }

    protected byte[] createRequestData(SoapEnvelope envelope, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlSerializer writer = new KXmlSerializer();
        writer.setOutput(out, encoding);
        writer.startDocument(encoding, null);
        envelope.write(writer);
        writer.endDocument();
        writer.flush();
        byte[] data = out.toByteArray();
        if (debug) {
            requestDump = new String(data, encoding);
        }
        return data;
    }

    protected void parseResponse(SoapEnvelope envelope, InputStream is) throws XmlPullParserException, IOException {
        XmlPullParser parser = new KXmlParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(is, null);
        envelope.parse(parser);
    }
}
