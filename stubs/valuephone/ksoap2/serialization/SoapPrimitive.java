// Stands in for the ksoap2 fork's valuephone.ksoap2.serialization.SoapPrimitive: an element holding text.
package valuephone.ksoap2.serialization;

public class SoapPrimitive extends AttributeContainer {

    /** A property value that is left out of the request. */
    public static final Object NullSkip = new Object();
    /** A property value that is written as an empty element marked nil. */
    public static final Object NullNilElement = new Object();

    private final String namespace;
    private final String name;
    private final Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    String getNamespace() {
        return namespace;
    }

    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }
}
