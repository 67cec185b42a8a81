// Stands in for the ksoap2 fork's valuephone.ksoap2.serialization.SoapObject: an element with named child properties.
package valuephone.ksoap2.serialization;

import java.util.ArrayList;
import java.util.Hashtable;

public class SoapObject extends AttributeContainer implements KvmSerializable {

    private final String namespace;
    private final String name;
    private final ArrayList<PropertyInfo> properties = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public SoapObject addProperty(PropertyInfo property) {
        properties.add(property);
        return this;
    }

    public boolean hasProperty(String name) {
        return indexOf(name) >= 0;
    }

    public Object getProperty(String name) {
        int index = indexOf(name);
        // A missing name gives null in this stub, unlike ksoap2, which throws a RuntimeException.
        return index < 0 ? null : getProperty(index);
    }

    public Object getProperty(int index) {
        return properties.get(index).getValue();
    }

    public String getPropertyAsString(String name) {
        return asString(getProperty(name));
    }

    public String getPropertyAsString(int index) {
        return asString(getProperty(index));
    }

    public int getPropertyCount() {
        return properties.size();
    }

    public void getPropertyInfo(int index, PropertyInfo info) {
        PropertyInfo p = properties.get(index);
        info.name = p.name;
        info.namespace = p.namespace;
        info.type = p.type;
        info.multiRef = p.multiRef;
        info.setValue(p.getValue());
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        getPropertyInfo(index, info);
    }

    public void setProperty(int index, Object value) {
        properties.get(index).setValue(value);
    }

    /** The text of a property; an element without text or children reads as "". */
    private static String asString(Object value) {
        if (value instanceof SoapObject && ((SoapObject) value).getPropertyCount() == 0) {
            return "";
        }
        return value == null ? null : value.toString();
    }

    private int indexOf(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (name.equals(properties.get(i).name)) {
                return i;
            }
        }
        return -1;
    }
}
