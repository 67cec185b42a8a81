// Stands in for the ksoap2 fork's valuephone.ksoap2.serialization.SoapSerializationEnvelope: writes SoapObject and
// KvmSerializable bodies as XML and reads response bodies into SoapObject/SoapPrimitive trees or a SoapFault.
package valuephone.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {

    /** true: no xsi:type is written for values whose type the property declares. */
    public boolean implicitTypes;
    /** true: properties without a namespace are written in the namespace of the SoapObject that holds them. */
    public boolean dotNet;
    private boolean addAdornments = true;
    private final HashMap<String, Marshal> marshalsByQName = new HashMap<>();
    private final HashMap<Class, Object[]> qNamesByClass = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** false: no xsi:type is written on values even where implicitTypes is off. */
    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        qNamesByClass.put(clazz, new Object[]{namespace, name, null, marshal});
        if (marshal != null) {
            marshalsByQName.put(namespace + "|" + name, marshal);
        }
    }

    /** {namespace, name, null, marshal} of a value's XML type; the type is taken from the instance when null. */
    public Object[] getInfo(Object type, Object instance) {
        Object t = type != null ? type : instance;
        if (t instanceof SoapObject) {
            return new Object[]{((SoapObject) t).getNamespace(), ((SoapObject) t).getName(), null, null};
        }
        if (t instanceof SoapPrimitive) {
            return new Object[]{((SoapPrimitive) t).getNamespace(), ((SoapPrimitive) t).getName(), null, null};
        }
        Object[] info = qNamesByClass.get(t instanceof Class ? t : t.getClass());
        return info != null ? info : new Object[]{null, null, null, null};
    }

    // ---- writing

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        Object[] info = getInfo(null, bodyOut);
        if (info[1] == null) {
            throw new IOException("No element name for body " + bodyOut.getClass().getName());
        }
        writer.startTag((String) info[0], (String) info[1]);
        writeElement(writer, bodyOut, null, info[3]);
        writer.endTag((String) info[0], (String) info[1]);
    }

    /** Writes the attributes and content of a property's element, whose start tag is open. */
    protected void writeProperty(XmlSerializer writer, Object value, PropertyInfo type) throws IOException {
        if (value == null || value == SoapPrimitive.NullNilElement) {
            // This stub always writes the attribute as xsi:nil, whatever the envelope version.
            // ksoap2 writes xsi:null for versions before SOAP 1.2.
            writer.attribute(xsi, "nil", "true");
            return;
        }
        Object[] info = getInfo(null, value);
        if (addAdornments && !implicitTypes && info[1] != null && !(value instanceof SoapObject)
                && !(value instanceof SoapPrimitive)) {
            writer.attribute(xsi, "type", writer.getPrefix((String) info[0], true) + ":" + info[1]);
        }
        writeElement(writer, value, type, info[3]);
    }

    public void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
        if (element instanceof AttributeContainer) {
            for (Map.Entry<String, Object> a : ((AttributeContainer) element).attributes.entrySet()) {
                writer.attribute("", a.getKey(), String.valueOf(a.getValue()));
            }
        }
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, element);
        } else if (element instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) element);
        } else {
            writer.text(element instanceof Enum ? ((Enum) element).name() : element.toString());
        }
    }

    private void writeObjectBody(XmlSerializer writer, KvmSerializable object) throws IOException {
        Hashtable properties = new Hashtable();
        for (int i = 0; i < object.getPropertyCount(); i++) {
            Object value = object.getProperty(i);
            if (value == SoapPrimitive.NullSkip) {
                continue;
            }
            PropertyInfo info = new PropertyInfo();
            object.getPropertyInfo(i, properties, info);
            String ns = info.namespace != null && !info.namespace.isEmpty() ? info.namespace
                    : dotNet && object instanceof SoapObject ? ((SoapObject) object).getNamespace() : "";
            writer.startTag(ns, info.name);
            writeProperty(writer, value, info);
            writer.endTag(ns, info.name);
        }
    }

    // ---- reading

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Unlike ksoap2, this stub never resolves id/href multiRef references. ksoap2 replaces an
        // element that carries href with the multiRef element of the matching id. Here an href is
        // only kept as a plain attribute, and a multiRef element is read like any other body
        // element. Only the first element becomes bodyIn.
        bodyIn = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            Object part;
            if ("Fault".equals(parser.getName()) && env.equals(parser.getNamespace())) {
                SoapFault fault = new SoapFault();
                fault.parse(parser);
                part = fault;
            } else {
                part = read(parser);
            }
            if (bodyIn == null) {
                bodyIn = part;
            }
        }
    }

    /** Reads the attributes and child elements of the element the parser stands on into obj, up to its end tag. */
    protected void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        readAttributes(parser, obj);
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            addChild(obj, parser);
        }
    }

    /** An element as a marshalled value (by xsi:type), null (xsi:nil), a SoapPrimitive (text) or a SoapObject. */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String nil = parser.getAttributeValue(xsi, "nil");
        if (nil == null) {
            nil = parser.getAttributeValue(xsi, "null");
        }
        String type = parser.getAttributeValue(xsi, "type");
        if (type != null) {
            int colon = type.indexOf(':');
            String typeNs = colon < 0 ? "" : parser.getNamespace(type.substring(0, colon));
            String typeName = type.substring(colon + 1);
            Marshal marshal = marshalsByQName.get(typeNs + "|" + typeName);
            if (marshal != null) {
                PropertyInfo expected = new PropertyInfo();
                expected.name = name;
                expected.namespace = namespace;
                return marshal.readInstance(parser, typeNs, typeName, expected);
            }
        }
        SoapObject object = new SoapObject(namespace, name);
        readAttributes(parser, object);
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                addChild(object, parser);
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        if ("true".equals(nil)) {
            return null;
        }
        if (object.getPropertyCount() > 0 || text.length() == 0) {
            return object;
        }
        SoapPrimitive primitive = new SoapPrimitive(namespace, name, text.toString());
        primitive.attributes.putAll(object.attributes);
        return primitive;
    }

    private void addChild(SoapObject parent, XmlPullParser parser) throws IOException, XmlPullParserException {
        PropertyInfo info = new PropertyInfo();
        info.namespace = parser.getNamespace();
        info.name = parser.getName();
        info.setValue(read(parser));
        parent.addProperty(info);
    }

    private void readAttributes(XmlPullParser parser, AttributeContainer target) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (!xsi.equals(parser.getAttributeNamespace(i))) {
                target.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
        }
    }
}
