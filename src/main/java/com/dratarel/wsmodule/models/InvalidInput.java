/*
 * Represents one failed validation rule as a field key plus an InvalidInputError type. The
 * constructor reads it from a SOAP response, and KvmSerializable writes it back with property 0 as
 * key and property 1 as type. getProperty, getPropertyInfo and getPropertyCount must keep the same
 * index order and the count of two.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/** Einzelne Pruefregel, die nicht erfuellt wurde.
 */
public class InvalidInput extends AttributeContainer implements KvmSerializable, Serializable
{
    
	
    /**
	 * Default constructor
	 */
    public InvalidInput() {
    	
    }
    
	private String key;
	private InvalidInputError type;


	/**
     * Als String: Feldname des Attributs in InputError.Model.
     * Entspricht <b>key</b> in der <b>Model WSDL</b>.
     * @return key s.o.
     */
    public String getKey()
    {
        return this.key;
    }


    /**
     * Als String: Feldwert des Attributs in InputError.Model.
     * Entspricht <b>type</b> in der <b>Model WSDL</b>.
     * @return type s.o.
     */
    public InvalidInputError getType()
    {
        return this.type;
    }


    /**
     * Setzt key.
     * @param key Schluessel.
     */
    public void setKey(String key)
    {
        this.key = key;
    }


    /**
     * Setzt Eingabefehler-Typ.
     * @param type Typ.
     */
    public void setType(InvalidInputError type)
    {
        this.type = type;
    }

	
	/**
	 * A null soapObject leaves both fields null; each field is set only when the property exists
	 * and holds a usable value.
	 */
	public InvalidInput (Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
        if (soapObject == null)
        {
            return;
        }
        SoapObject rootSoapObject = (SoapObject) soapObject;
        
        if (rootSoapObject.hasProperty("key"))
        {
                Object obj = rootSoapObject.getProperty("key");
                // The exact-class check means only a plain SoapPrimitive is read as text; anything
                // else is accepted only if it already is a String.
                if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null){
                        this.key = j.toString() ;
                    }
                }
                else if (obj!=null && obj instanceof String){
                        this.key = (String) obj;
                }
        }
                
        if (rootSoapObject.hasProperty("type"))
        {
                Object obj = rootSoapObject.getProperty("type");
                if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive j =(SoapPrimitive) obj;
                    if(j.toString() != null){
                        // fromString returns null for unknown text, so an unrecognised type leaves
                        // type null rather than failing; for example "SHORT" maps to SHORT.
                        this.type = InvalidInputError.fromString(j.toString());
                    }
                }
                else if (obj!=null && obj instanceof InvalidInputError){
                        this.type = (InvalidInputError) obj;
                }
        }
	}

	
	/**
	 * @see KvmSerializable#getProperty(int)
	 */
	public Object getProperty(int index)
	{
		if (index ==0)
		{
			return this.key;
		}
		
		if (index == 1)
		{
			// The enum's toString yields the constant name, which fromString reverses, so SHORT is
			// written as "SHORT". A missing type is sent as the SoapPrimitive.NullSkip marker
			// instead of null.
			if (this.type!=null){return this.type.toString();}
        	else{return SoapPrimitive.NullSkip;}
		}
		
		// Indices beyond 1 have no property.
		return null;
	}

	
	/**
	 * @see KvmSerializable#setProperty(int, java.lang.Object)
	 */
	public void setProperty(int index, Object value)
	{
		// No setProperty support at the moment
	}

	
	/**
	 * @see KvmSerializable#getPropertyInfo(int, java.util.Hashtable, valuephone.ksoap2.serialization.PropertyInfo)
	 */
	public void getPropertyInfo(int index, Hashtable properties,  PropertyInfo info) {
		
		// Both properties are described as strings because the type enum travels by its name.
		if (index ==0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "key";
			info.namespace = "";
		}
		
		if (index == 1){
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type";
			info.namespace = "";
		}
	}
	
	
	@Override
	public int getPropertyCount()
	{
		return 2;
	}

}
