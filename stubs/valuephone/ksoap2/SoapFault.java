// Stands in for the ksoap2 fork's valuephone.ksoap2.SoapFault: a SOAP 1.1 Fault read from a response body.
package valuephone.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import valuephone.kxml2.kdom.Element;
import valuephone.kxml2.kdom.Node;

public class SoapFault extends IOException {

    public String faultstring;
    public Node detail;

    /** Reads the Fault element the parser stands on, up to its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("faultstring".equals(name)) {
                faultstring = parser.nextText();
            } else if ("detail".equals(name)) {
                detail = new Node();
                detail.parse(parser);
            } else {
                new Element().parse(parser);
            }
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
