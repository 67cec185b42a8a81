/*
 * Has the same shape as Retailer but carries an id and a name in public fields. Values are read
 * from a SoapObject by child name and written out by index, with 0 for id and 1 for name. Unlike
 * Retailer, id starts at 0, so an instance whose SOAP data lacks an id reports 0 rather than null.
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
 * Represents retailer info of a retailer
 */
public class RetailerInfo extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * The field is public, so callers may assign it directly. A null stored here is what
     * getProperty returns at index 0.
     */
    public Integer id = 0;
    public String name;

    public RetailerInfo()
    {
        super();
    }

    /**
     * A field whose child is missing, is null, or has an unexpected type keeps its default, which
     * is 0 for id and null for name.
     */
    public RetailerInfo(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("id"))
        {
            Object property = soapObject.getProperty("id");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    // Text "7" gives 7, while empty text or "7.0" makes Integer.parseInt throw
                    // NumberFormatException out of the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            }
            else if (property != null && property instanceof Integer)
            {
                this.id = (Integer)property;
            }
        }
        if (soapObject.hasProperty("name"))
        {
            Object property = soapObject.getProperty("name");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.name = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.name = (String)property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // The order 0 for id and 1 for name must match getPropertyInfo and the count of 2. Other
        // indexes return null.
        switch(index){
            case 0:
                return id;
            case 1:
                return name;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo prop) {
        switch(index){
            case 0:
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.name = "id";
                prop.namespace="";
                break;
            case 1:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "name";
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
