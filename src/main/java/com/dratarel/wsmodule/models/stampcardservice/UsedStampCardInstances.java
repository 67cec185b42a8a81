/*
 * Collects StampCardInstance entries in a Vector that ksoap2 reads from and writes to a SOAP array
 * of usedStampCardInstance elements.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class UsedStampCardInstances extends Vector<StampCardInstance> implements KvmSerializable {
  public UsedStampCardInstances() {
  }

  /**
   * Children are read in order, and only those that are AttributeContainer instances are converted
   * through env.get with StampCardInstance.class and appended. A null param yields an empty list,
   * and null or non-container children are dropped without error.
   */
  public UsedStampCardInstances(Object param, ExtendedSoapSerializationEnvelope env) {
    if (param == null)
      return;
    SoapObject soapObject = (SoapObject) param;
    int size = soapObject
        .getPropertyCount();
    for (int i = 0; i < size; i++) {
      Object info = soapObject.getProperty(i);
      if (info != null && info instanceof AttributeContainer) {
        add((StampCardInstance) env.get((AttributeContainer) soapObject
            .getProperty(i), StampCardInstance.class));
      }
    }
  }

  public Object getProperty(int index) {
    return get(index);
  }

  public int getPropertyCount() {
    return size();
  }

  /**
   * One name and type serve every index because all elements are of one kind, so the element count
   * alone decides how many usedStampCardInstance entries are written.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    info.name = "usedStampCardInstance";
    info.type = StampCardInstance.class;
    info.namespace = "";
  }

  public void setProperty(int index, Object value) {
  }
}
