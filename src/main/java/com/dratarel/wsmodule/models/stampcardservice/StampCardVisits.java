/*
 * Collects StampCardVisit entries in a Vector that ksoap2 can read from and write to a SOAP array.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class StampCardVisits extends Vector<StampCardVisit> implements KvmSerializable {
  public StampCardVisits() {
  }

  /**
   * Walks the node's children in order. Each child that is an AttributeContainer is passed to
   * env.get with StampCardVisit.class, and the cast result is appended. Null or other children are
   * skipped, so the list can be shorter than the child count, and a null param gives an empty
   * list.
   */
  StampCardVisits(Object param, ExtendedSoapSerializationEnvelope env) {
    if (param == null)
      return;
    SoapObject soapObject = (SoapObject) param;
    int size = soapObject.getPropertyCount();
    for (int i = 0; i < size; i++) {
      Object info = soapObject.getProperty(i);
      if (info != null && info instanceof AttributeContainer) {
        add((StampCardVisit) env.get((AttributeContainer) soapObject
            .getProperty(i), StampCardVisit.class));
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
   * Every index reports the same name and type, so each element is written as a repeated
   * stampCardVisit entry.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    info.name = "stampCardVisit";
    info.type = StampCardVisit.class;
    info.namespace = "";
  }

  public void setProperty(int index, Object value) {
  }
}
