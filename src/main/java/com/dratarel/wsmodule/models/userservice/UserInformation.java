/*
 * Wraps a single MetaDataElements value for SOAP transfer. The constructor looks for a
 * "metaDataElements" child and passes it, together with MetaDataElements.class, to envelope.get to
 * build the nested object. When written out, that object is exposed as property 0 of type
 * MetaDataElements.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * User information holding its meta data elements.
 */
public class UserInformation extends AttributeContainer implements KvmSerializable, Serializable
{
    private MetaDataElements metaDataElements;

    /**
     * Meta data elements of the user information.
     */
    public MetaDataElements getMetaDataElements()
    {
        return metaDataElements;
    }

    public void setMetaDataElements(MetaDataElements value)
    {
        this.metaDataElements = value;
    }

    public UserInformation()
    {
        super();
    }

    UserInformation(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("metaDataElements"))
        {
            // The child goes to envelope.get with no null or type check, and the result is cast,
            // so a returned object of any other type throws ClassCastException.
            this.metaDataElements = (MetaDataElements)envelope.get(soapObject.getProperty("metaDataElements"), MetaDataElements.class);
        }
    }

    @Override
    public Object getProperty(int index) {
        // Only index 0 exists, and any other index returns null. A null metaDataElements is also
        // returned as plain null.
        switch(index){
            case 0:
                return metaDataElements;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo prop) {
        switch(index){
            case 0:
                prop.type = MetaDataElements.class;
                prop.name = "metaDataElements";
                prop.namespace="";
                break;
        }
    }

    @Override
    public int getPropertyCount()
    {
        return 1;
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
