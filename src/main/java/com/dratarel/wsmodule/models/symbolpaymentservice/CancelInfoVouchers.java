/*
 * Keeps a list of voucher amounts as BigDecimal values for ksoap2, and each amount is written as a
 * voucherAmount element.
 */
package com.dratarel.wsmodule.models.symbolpaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class CancelInfoVouchers extends Vector<BigDecimal> implements KvmSerializable {
  public CancelInfoVouchers() {
  }

  /**
   * Only children that are AttributeContainer instances are read, and each becomes a number from
   * its toString text. A child whose text is "5.00" adds 5.00, while non-numeric text throws
   * NumberFormatException. A null param gives an empty list.
   */
  public CancelInfoVouchers(Object param, ExtendedSoapSerializationEnvelope env) {
    if (param == null)
      return;
    SoapObject soapObject = (SoapObject) param;
    int size = soapObject.getPropertyCount();
    for (int i = 0; i < size; i++) {
      Object info = soapObject.getProperty(i);
      if (info != null && info instanceof AttributeContainer) {
        AttributeContainer obj = (AttributeContainer) soapObject
            .getProperty(i);
        add(new BigDecimal(obj.toString()));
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
   * The same name and type are reported for every index, so the list serializes as repeated
   * voucherAmount elements in list order.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    info.name = "voucherAmount";
    info.type = BigDecimal.class;
    info.namespace = "";
  }

  public void setProperty(int index, Object value) {
  }
}
