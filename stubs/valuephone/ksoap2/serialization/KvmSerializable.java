// Stands in for the ksoap2 fork's valuephone.ksoap2.serialization.KvmSerializable: an object written property by property.
package valuephone.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
