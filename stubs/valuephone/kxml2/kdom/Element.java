// Stands in for the kxml2 fork's valuephone.kxml2.kdom.Element: a named XML element with attributes and children.
package valuephone.kxml2.kdom;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class Element extends Node {

    private String namespace = "";
    private String name;
    private final ArrayList<String[]> attributes = new ArrayList<>();

    public Element createElement(String namespace, String name) {
        Element element = new Element();
        element.namespace = namespace == null ? "" : namespace;
        element.name = name;
        return element;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setAttribute(String namespace, String name, String value) {
        String ns = namespace == null ? "" : namespace;
        attributes.removeIf(a -> a[0].equals(ns) && a[1].equals(name));
        if (value != null) {
            attributes.add(new String[]{ns, name, value});
        }
    }

    /**
     * Unlike kxml2's Element, this stub keeps no namespace prefixes declared on the tag and does
     * not require the matching end tag after the content.
     */
    @Override
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            setAttribute(parser.getAttributeNamespace(i), parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        super.parse(parser);
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.startTag(namespace, name);
        for (String[] a : attributes) {
            writer.attribute(a[0], a[1], a[2]);
        }
        writeChildren(writer);
        writer.endTag(namespace, name);
    }
}
