/*
 * Carries three decimal money values, an index number, a nested SymbolImages and a
 * CancelInfoVouchers list, read from and written to SOAP through ksoap2. The (Object, env)
 * constructor fills fields by property name and hands the two nested nodes, with the same env, to
 * their own constructors. The index methods serialize the fields in the fixed order amount, tip,
 * sum, indexNumber, symbols, vouchers. Money travels as text in both directions, which keeps the
 * exact decimal scale of each BigDecimal.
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

public class CancelInfo extends AttributeContainer implements KvmSerializable,
    Serializable {

  /**
   * Money fields are kept as BigDecimal, so parsed text such as "12.50" keeps its two-digit scale.
   */
  public BigDecimal amount;
  public BigDecimal tip;
  public BigDecimal sum;
  public Integer indexNumber;
  public SymbolImages symbols;
  public CancelInfoVouchers vouchers;

  public CancelInfo() {
  }

  /**
   * A null param returns with every field null, and any property absent from the node stays null.
   * Each money value comes either from a SoapPrimitive's text via new BigDecimal, which throws
   * NumberFormatException on non-numeric text, or from an object that is already a BigDecimal.
   */
  public CancelInfo(Object param, ExtendedSoapSerializationEnvelope env) {
    AttributeContainer t = (AttributeContainer) param;
    if (param == null)
      return;

    SoapObject soapObject = (SoapObject) t;

    if (soapObject.hasProperty("amount")) {
      Object objAmount = soapObject.getProperty("amount");
      if (objAmount != null && objAmount.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) objAmount;
        if (j.toString() != null) {
          this.amount = new BigDecimal(j.toString());
        }
      } else if (objAmount != null && objAmount instanceof BigDecimal) {
        BigDecimal j = (BigDecimal) objAmount;
        this.amount = j;
      }
    }

    if (soapObject.hasProperty("tip")) {
      Object objTip = soapObject.getProperty("tip");
      if (objTip != null && objTip.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) objTip;
        if (j.toString() != null) {
          this.tip = new BigDecimal(j.toString());
        }
      } else if (objTip != null && objTip instanceof BigDecimal) {
        BigDecimal j = (BigDecimal) objTip;
        this.tip = j;
      }
    }

    if (soapObject.hasProperty("sum")) {
      Object objSum = soapObject.getProperty("sum");
      if (objSum != null && objSum.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) objSum;
        if (j.toString() != null) {
          this.sum = new BigDecimal(j.toString());
        }
      } else if (objSum != null && objSum instanceof BigDecimal) {
        BigDecimal j = (BigDecimal) objSum;
        this.sum = j;
      }
    }

    if (soapObject.hasProperty("indexNumber")) {
      Object obj = soapObject.getProperty("indexNumber");
      if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive j = (SoapPrimitive) obj;
        if (j.toString() != null) {
          this.indexNumber = Integer.parseInt(j.toString());
        }
      } else if (obj != null && obj instanceof Integer) {
        Integer j = (Integer) obj;
        this.indexNumber = j;
      }
    }

    if (soapObject.hasProperty("symbols")) {
      Object obj = soapObject.getProperty("symbols");
      this.symbols = new SymbolImages(obj, env);
    }

    // A vouchers property that is present but null still yields a non-null, empty
    // CancelInfoVouchers, because that constructor returns early on null.
    if (soapObject.hasProperty("vouchers")) {
      Object obj = soapObject.getProperty("vouchers");
      this.vouchers = new CancelInfoVouchers(obj, env);
    }
  }

  /**
   * Indices 0 to 2 return the money values as strings, so a sum of 12.50 becomes "12.50", and a
   * null value becomes SoapPrimitive.NullSkip rather than null. The index number and the nested
   * objects are returned as held.
   */
  public Object getProperty(int index) {
    if (index == 0) {
      return this.amount != null ? this.amount.toString() : SoapPrimitive.NullSkip;
    }

    if (index == 1) {
      return this.tip != null ? this.tip.toString() : SoapPrimitive.NullSkip;
    }

    if (index == 2) {
      return this.sum != null ? this.sum.toString() : SoapPrimitive.NullSkip;
    }

    if (index == 3) {
      return this.indexNumber;
    }

    if (index == 4) {
      return this.symbols;
    }

    if (index == 5) {
      return this.vouchers;
    }

    return null;
  }

  public int getPropertyCount() {
    return 6;
  }

  /**
   * Declares the money fields as strings to match the text getProperty returns for them, and the
   * two nested fields as vectors.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    if (index == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "amount";
      info.namespace = "";
    }

    if (index == 1) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "tip";
      info.namespace = "";
    }

    if (index == 2) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "sum";
      info.namespace = "";
    }

    if (index == 3) {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "indexNumber";
      info.namespace = "";
    }

    if (index == 4) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "symbols";
      info.namespace = "";
    }

    if (index == 5) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "vouchers";
      info.namespace = "";
    }
  }

  public void setProperty(int index, Object value) {
  }
}
