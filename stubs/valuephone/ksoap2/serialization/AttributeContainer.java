// Stands in for the ksoap2 fork's valuephone.ksoap2.serialization.AttributeContainer: the XML attributes of an element.
package valuephone.ksoap2.serialization;

import java.util.LinkedHashMap;

public class AttributeContainer {

    final LinkedHashMap<String, Object> attributes = new LinkedHashMap<>();

    public void addAttribute(String name, Object value) {
        attributes.put(name, value);
    }

    public String getAttributeAsString(String name) {
        Object value = attributes.get(name);
        return value == null ? null : value.toString();
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name);
    }
}
