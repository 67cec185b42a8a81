/*
 * Holds one stamp-card visit as two nullable integer ids and maps it to and from a ksoap2 SOAP
 * object. The package-private constructor reads each id by property name from a parsed SoapObject.
 * getPropertyCount, getProperty and getPropertyInfo expose the same two ids to the serializer by
 * index: index 0 is stampCardId and index 1 is retailerShopId. Those three index methods must stay
 * in step, so adding a field means raising the count and adding a matching branch to both of the
 * others.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class StampCardVisit extends AttributeContainer implements KvmSerializable, Serializable {
  Integer stampCardId;
  Integer retailerShopId;

  public StampCardVisit() {
  }

  public Integer getStampCardId() {
    return stampCardId;
  }

  public void setStampCardId(Integer stampCardId) {
    this.stampCardId = stampCardId;
  }

  public Integer getRetailerShopId() {
    return retailerShopId;
  }

  public void setRetailerShopId(Integer retailerShopId) {
    this.retailerShopId = retailerShopId;
  }

  /**
   * Builds the visit from a response node. A null param leaves both ids null, and a node lacking a
   * property leaves that id null too. Each id is accepted either as a SoapPrimitive whose text is
   * parsed, so "42" gives 42 and "abc" throws NumberFormatException, or as an already boxed
   * Integer; any other type is ignored.
   */
  StampCardVisit(Object param, ExtendedSoapSerializationEnvelope env) {
    AttributeContainer t = (AttributeContainer) param;
    if (param == null)
      return;

    SoapObject soapObject = (SoapObject) t;

    if (soapObject.hasProperty("stampCardId")) {
      Object obj = soapObject.getProperty("stampCardId");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.stampCardId = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.stampCardId = j;
      }
    }

    if (soapObject.hasProperty("retailerShopId")) {
      Object obj = soapObject.getProperty("retailerShopId");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.retailerShopId = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.retailerShopId = j;
      }
    }
  }

  public Object getProperty(int index) {
    if (index == 0) return this.stampCardId;
    if (index == 1) return this.retailerShopId;

    return null;
  }

  public int getPropertyCount() {
    return 2;
  }

  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    if (index == 0) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "stampCardId";
      info.namespace = "";
    }
    if (index == 1) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "retailerShopId";
      info.namespace = "";
    }
  }

  public void setProperty(int index, Object value) {
  }
}
