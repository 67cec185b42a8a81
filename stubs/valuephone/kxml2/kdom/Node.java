// Stands in for the kxml2 fork's valuephone.kxml2.kdom.Node: a list of child elements and texts.
package valuephone.kxml2.kdom;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class Node {

    public static final int ELEMENT = 2;
    public static final int TEXT = 4;

    private final ArrayList<Object> children = new ArrayList<>();

    /**
     * Unlike kxml2, this does not reject a null child or a non-Element given as ELEMENT.
     */
    public void addChild(int type, Object child) {
        children.add(type == TEXT ? String.valueOf(child) : child);
    }

    public Object getChild(int index) {
        return children.get(index);
    }

    public int getChildCount() {
        return children.size();
    }

    public Element getElement(int index) {
        Object child = children.get(index);
        return child instanceof Element ? (Element) child : null;
    }

    /**
     * A missing name gives null and a repeated one its first match here, whereas kxml2 throws in
     * both cases.
     */
    public Element getElement(String namespace, String name) {
        for (Object child : children) {
            if (child instanceof Element && name.equals(((Element) child).getName())
                    && (namespace == null || namespace.equals(((Element) child).getNamespace()))) {
                return (Element) child;
            }
        }
        return null;
    }

    public String getText(int index) {
        return index < children.size() && children.get(index) instanceof String ? (String) children.get(index) : null;
    }

    /** Reads the content of the element the parser stands on, up to its end tag; blank texts are dropped. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT) {
                return;
            } else if (event == XmlPullParser.START_TAG) {
                Element child = new Element().createElement(parser.getNamespace(), parser.getName());
                child.parse(parser);
                children.add(child);
            } else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
                children.add(parser.getText());
            }
        }
    }

    void writeChildren(XmlSerializer writer) throws IOException {
        for (Object child : children) {
            if (child instanceof Element) {
                ((Element) child).write(writer);
            } else {
                writer.text((String) child);
            }
        }
    }
}
