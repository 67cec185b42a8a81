/*
 * Holds a session's id, a ttlSeconds integer and a transaction limit, read from a SOAP response
 * and written back through ksoap2. The constructor fills each field by property name. The index
 * methods expose the fields in the order sessionId, ttlSeconds, transactionLimit, with the limit
 * carried as text so its decimal scale is kept.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SessionInfo extends AttributeContainer implements KvmSerializable,
    Serializable {

  public String sessionId;
  public Integer ttlSeconds;
  public BigDecimal transactionLimit;

  public SessionInfo() {
  }

  /**
   * A null param leaves all three fields null, and so does a missing property. sessionId is taken
   * from a SoapPrimitive's text or from a String. ttlSeconds is parsed as an int, so "300" gives
   * 300 and "5m" throws NumberFormatException. transactionLimit goes through new BigDecimal, so
   * "100.00" keeps its scale of 2.
   */
  public SessionInfo(Object param, ExtendedSoapSerializationEnvelope env) {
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

    if (soapObject.hasProperty("ttlSeconds")) {
      Object obj = soapObject.getProperty("ttlSeconds");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.ttlSeconds = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.ttlSeconds = j;
      }
    }

    if (soapObject.hasProperty("transactionLimit")) {
      Object objLimit = soapObject.getProperty("transactionLimit");
      if (objLimit != null && objLimit.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) objLimit;
        if (j.toString() != null) {
          this.transactionLimit = new BigDecimal(j.toString());
        }
      } else if (objLimit != null && objLimit instanceof BigDecimal) {
        BigDecimal j = (BigDecimal) objLimit;
        this.transactionLimit = j;
      }
    }
  }

  /**
   * sessionId and ttlSeconds are returned as held, nulls included. The limit becomes its string
   * form, or SoapPrimitive.NullSkip when it is null.
   */
  public Object getProperty(int index) {
    if (index == 0) {
      return this.sessionId;
    }

    if (index == 1) {
      return this.ttlSeconds;
    }

    if (index == 2) {
      return this.transactionLimit != null ? this.transactionLimit.toString()
          : SoapPrimitive.NullSkip;
    }

    return null;
  }

  public int getPropertyCount() {
    return 3;
  }

  /**
   * The limit is declared as a string to match the text getProperty returns for index 2.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    if (index == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "sessionId";
      info.namespace = "";
    }

    if (index == 1) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "ttlSeconds";
      info.namespace = "";
    }

    if (index == 2) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "transactionLimit";
      info.namespace = "";
    }
  }

  public void setProperty(int index, Object value) {
  }

}
