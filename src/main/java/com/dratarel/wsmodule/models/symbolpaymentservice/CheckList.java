/*
 * Represents a checklist id together with its SymbolImages, converted to and from SOAP through
 * ksoap2. The constructor fills both fields by property name. The index methods expose them as
 * index 0, the integer checklistId, and index 1, symbols, declared as a vector.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class CheckList extends AttributeContainer implements KvmSerializable,
    Serializable {

  public Integer checklistId;
  public SymbolImages symbols;

  public CheckList() {
  }

  /**
   * With a null param both fields stay null. The id accepts either a SoapPrimitive, whose text is
   * parsed as an int so "7" gives 7, or a boxed Integer; other types are ignored. The symbols node
   * is passed unchecked to SymbolImages with the same env.
   */
  public CheckList(Object param, ExtendedSoapSerializationEnvelope env) {
    AttributeContainer t = (AttributeContainer) param;
    if (param == null)
      return;

    SoapObject soapObject = (SoapObject) t;

    if (soapObject.hasProperty("checklistId")) {
      Object obj = soapObject.getProperty("checklistId");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.checklistId = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.checklistId = j;
      }
    }

    if (soapObject.hasProperty("symbols")) {
      Object obj = soapObject.getProperty("symbols");
      this.symbols = new SymbolImages(obj, env);
    }
  }

  public Object getProperty(int index) {
    if (index == 0) {
      return this.checklistId;
    }
    if (index == 1) {
      return this.symbols;
    }
    return null;
  }

  /**
   * Must equal the number of index branches in getProperty and getPropertyInfo.
   */
  public int getPropertyCount() {
    return 2;
  }

  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    if (index == 0) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "checklistId";
      info.namespace = "";
    }
    if (index == 1) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "symbols";
      info.namespace = "";
    }
  }

  public void setProperty(int index, Object value) {
  }
}
