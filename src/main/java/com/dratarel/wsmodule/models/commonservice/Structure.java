/*
 * Carries one structure record (numeric id, name, optional description, optional image id) between
 * SOAP and Java. The package-private constructor fills the fields from a parsed SoapObject,
 * handling each property on its own, and the KvmSerializable methods expose the same four fields
 * by index 0 to 3 for sending.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Structure extends AttributeContainer implements KvmSerializable, Serializable {
    public Structure() {
    }

    private Integer id;
    private String name;
    private String description;
    private Integer imageId;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }


    /**
     * Each property is optional and looked up by name: a missing one leaves its field null, and
     * the other fields are still read.
     */
    Structure(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        // The source must be a SoapObject; any other type makes this cast throw
        // ClassCastException.
        SoapObject soapObject = (SoapObject)(AttributeContainer)source;

        if (soapObject.hasProperty("id")) {
            Object property = soapObject.getProperty("id");
            // A SoapPrimitive carries the value as text, e.g. "42" becomes id 42 through
            // Integer.parseInt; text that is not a whole number throws NumberFormatException out
            // of the constructor. A value already typed as Integer is taken directly.
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    id = Integer.parseInt(primitive.toString());
                }
            } else if ((property != null) && ((property instanceof Integer))) {
                id = (Integer)property;
            }
        }
        if (soapObject.hasProperty("name")) {
            Object property = soapObject.getProperty("name");
            // Text fields take the primitive's string unchanged, or the value itself when it is
            // already a String; any other type is ignored and the field stays null.
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if ((property != null) && ((property instanceof String))) {
                name = ((String)property);
            }
        }
        if (soapObject.hasProperty("description")) {
            Object property = soapObject.getProperty("description");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    description = primitive.toString();
                }
            } else if ((property != null) && ((property instanceof String))) {
                description = ((String)property);
            }
        }
        // imageId follows the same primitive-or-Integer rule as id, including the parse failure on
        // non-numeric text.
        if (soapObject.hasProperty("imageId")) {
            Object property = soapObject.getProperty("imageId");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive)property;
                if (primitive.toString() != null) {
                    imageId = Integer.parseInt(primitive.toString());
                }
            } else if ((property != null) && ((property instanceof Integer))) {
                imageId = (Integer)property;
            }
        }
    }
    /**
     * id and name are returned even when null, while description and imageId fall back to
     * SoapPrimitive.NullSkip; indices outside 0 to 3 give null.
     */
    public Object getProperty(int i) {
        if (i == 0) return this.id;
        if (i == 1) return this.name;
        if (i == 2) return this.description != null ? this.description : SoapPrimitive.NullSkip;
        if (i == 3) return this.imageId != null ? this.imageId : SoapPrimitive.NullSkip;
        return null;
    }

    public int getPropertyCount() {
        return 4;
    }

    /**
     * Declares name and type per index to match getProperty: integers for id and imageId, strings
     * for name and description, all in the empty namespace; other indices leave info untouched.
     */
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo info) {
        if (i == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (i == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (i == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "";
        }
        if (i == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
    }

    public void setProperty(int i, Object value) {
    }
}
