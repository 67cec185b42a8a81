/*
 * Maps a retailer between a SOAP response and Java fields. The two-argument constructor reads the
 * named children "id" and "cardNumber" out of a SoapObject. For writing back out,
 * getPropertyCount, getPropertyInfo and getProperty expose the same two fields as indexes 0 and 1.
 * The three index methods must agree on order and count, so adding a field means updating all
 * three together.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Represents a retailer
 */
public class Retailer extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Stays null after the no-argument constructor, or when the SOAP data has no usable id.
     */
    private Integer id;
    private String cardNumber;

    public Retailer()
    {
        super();
    }

    /**
     * Retailer id
     */
    public Integer getId()
    {
        return id;
    }

    /**
     * Retailer card number
     */
    public String getCardNumber()
    {
        return cardNumber;
    }

    public void setId(Integer id)
    {
        this.id = id;
    }

    public void setCardNumber(String cardNumber)
    {
        this.cardNumber = cardNumber;
    }

    /**
     * A field is set only when its child is present and is either a SoapPrimitive, whose text is
     * converted, or already of the field's Java type. Any other value leaves the field unset. A
     * null obj yields an empty retailer.
     */
    Retailer(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("id"))
        {
            Object property = soapObject.getProperty("id");
            // The test matches the exact SoapPrimitive class, so an instance of a subclass falls
            // through to the instanceof branch below.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    // Integer.parseInt turns text such as "42" into 42 and throws
                    // NumberFormatException for text like "abc", which escapes the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                this.id = (Integer)property;
            }
        }
        if (soapObject.hasProperty("cardNumber"))
        {
            Object property = soapObject.getProperty("cardNumber");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.cardNumber = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.cardNumber = (String)property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 is id and index 1 is cardNumber, matching getPropertyInfo. Any other index
        // returns null.
        switch(index){
            case 0:
                return id;
            case 1:
                return cardNumber;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo prop) {
        // An index other than 0 or 1 leaves prop unchanged.
        switch(index){
            case 0:
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.name = "id";
                prop.namespace="";
                break;
            case 1:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "cardNumber";
                prop.namespace="";
                break;
        }
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
