/*
 * Holds the singular and plural wording of a recipe unit and maps the pair to and from a ksoap2
 * SoapObject. The constructor copies each of the two string properties it finds in the response.
 * getProperty, getPropertyInfo and getPropertyCount expose them for serialization, with singular
 * at index 0 and plural at index 1, so the three must be kept in step.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeUnit extends AttributeContainer implements KvmSerializable, Serializable
{

    private String singular;
    private String plural;

    public RecipeUnit() {}

    /**
     * A null o leaves both forms null, while a non-null o must be a SoapObject or the cast throws
     * ClassCastException.
     */
    public RecipeUnit (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;

        if (so.hasProperty("singular"))
        {
            Object objReView = so.getProperty("singular");
            // Only an object of exactly class SoapPrimitive is read through its text. A value that
            // is already a String is taken directly, and anything else leaves the field null.
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    singular = j.toString();
                }
            }
            else if (objReView != null && objReView instanceof String)
            {
                singular = (String)objReView;
            }
        }

        // A missing plural property leaves plural null, even when singular was found.
        if (so.hasProperty("plural"))
        {
            Object objReView = so.getProperty("plural");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    plural = j.toString();
                }
            }
            else if (objReView != null && objReView instanceof String)
            {
                plural = (String)objReView;
            }
        }
    }

    public String getSingular()
    {
        return this.singular;
    }

    public void setSingular(String value)
    {
        this.singular = value;
    }

    public String getPlural()
    {
        return this.plural;
    }

    public void setPlural(String value)
    {
        this.plural = value;
    }

    @Override
    public Object getProperty(int index)
    {
        if (index == 0)
        {
            // singular is returned even when null.
            return this.singular;
        }

        if (index == 1)
        {
            // A null plural is replaced by the library's NullSkip marker.
            return this.plural == null ? SoapPrimitive.NullSkip : this.plural;
        }

        // Indexes other than 0 and 1 yield null, matching the count of 2.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "singular";
            info.namespace = "";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "plural";
            info.namespace = "";
        }
    }

    @Override
    public int getPropertyCount()
    {
        return 2;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
