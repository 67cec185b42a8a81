/*
 * Models a cancellation request made of a session id, a transaction id and any number of symbol
 * ids, carried to and from SOAP through ksoap2. The symbol ids are flattened into the property
 * list after the two fixed fields. The index methods therefore describe a variable-length layout:
 * index 0 is sessionId, index 1 is transactionId and each later index is one symbolId.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ExecuteCancellation extends AttributeContainer implements
    KvmSerializable, Serializable {

  public String sessionId;
  public Integer transactionId;
  /**
   * Stays null unless the parsed node had at least one symbolId property. getPropertyCount and
   * getProperty call its size(), so it needs to be non-null before the object is serialized.
   */
  public ArrayList<Integer> symbolId;

  public ExecuteCancellation() {
  }

  public ExecuteCancellation(Object param, ExtendedSoapSerializationEnvelope env) {
    AttributeContainer t = (AttributeContainer) param;
    if (param == null)
      return;

    SoapObject soapObject = (SoapObject) t;

    if (soapObject.hasProperty("sessionId")) {
      Object obj = soapObject.getProperty("sessionId");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.sessionId = j.toString();
        }
      } else if (obj != null && obj instanceof String) {
        String j = (String) obj;
        this.sessionId = j;
      }
    }

    if (soapObject.hasProperty("transactionId")) {
      Object obj = soapObject.getProperty("transactionId");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.transactionId = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.transactionId = j;
      }
    }

    // Repeated symbolId elements share one name, so instead of a single lookup the loop scans
    // every child's PropertyInfo. It collects, in document order, each child named symbolId whose
    // value is non-null. For children sessionId, transactionId, symbolId 3 and symbolId 8, the
    // list becomes [3, 8].
    if (soapObject.hasProperty("symbolId")) {
      int pcount = soapObject.getPropertyCount();
      this.symbolId = new ArrayList<Integer>();
      for (int i = 0; i < pcount; i++) {
        PropertyInfo inf = new PropertyInfo();
        soapObject.getPropertyInfo(i, inf);
        if (inf.getValue() != null && inf.name.equals("symbolId")) {
          Integer j = Integer.parseInt(inf.getValue().toString());
          this.symbolId.add(j);
        }
      }
    }
  }

  /**
   * With two symbol ids the valid indices are 0 to 3: index 2 returns symbolId.get(0) and index 3
   * returns symbolId.get(1). A null sessionId is replaced by SoapPrimitive.NullSkip.
   */
  public Object getProperty(int index) {
    if (index == 0) {
      return this.sessionId != null ? this.sessionId : SoapPrimitive.NullSkip;
    }

    if (index == 1) {
      return this.transactionId;
    }

    if (index >= 2 && index < this.symbolId.size() + 2) {
      return this.symbolId.get(index - 2);
    }

    return null;
  }

  /**
   * Two fixed fields plus one per symbol id, so three symbol ids give 5.
   */
  public int getPropertyCount() {
    return 2 + this.symbolId.size();
  }

  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    if (index == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "sessionId";
      info.namespace = "";
    }

    if (index == 1) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "transactionId";
      info.namespace = "";
    }

    if (index >= 2 && index <= this.symbolId.size() + 2) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "symbolId";
      info.namespace = "";
    }
  }

  public void setProperty(int index, Object value) {
  }

}
