/*
 * Holds a recipe's rating and rating count, and maps the pair to and from a ksoap2 SoapObject. The
 * two-argument constructor reads each named property from a parsed response. getProperty,
 * getPropertyInfo and getPropertyCount expose the same two values by index for serialization, with
 * rating at index 0 and ratingCount at index 1, and the three methods must agree on that order.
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

public class RecipeRating extends AttributeContainer implements KvmSerializable, Serializable
{
    /**
     * Both fields stay null when the response lacks the property or holds it as some type other
     * than SoapPrimitive or Integer.
     */
    private Integer rating;
    private Integer ratingCount;

    public RecipeRating() {}

    /**
     * A null o leaves both fields null, while a non-null o must be a SoapObject or the cast throws
     * ClassCastException.
     */
    public RecipeRating (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;

        if (so.hasProperty("rating"))
        {
            Object objReView = so.getProperty("rating");
            // The class test is exact, so only a plain SoapPrimitive takes the text path. Its text
            // is parsed, so "42" gives 42, and non-numeric text makes parseInt throw
            // NumberFormatException out of the constructor. A value already boxed as an Integer is
            // taken as it is.
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    rating = (Integer) Integer.parseInt(j.toString());
                }
            }
            else if (objReView != null && objReView instanceof Integer)
            {
                rating = (Integer)objReView;
            }
        }

        if (so.hasProperty("ratingCount"))
        {
            Object objReView = so.getProperty("ratingCount");
            if(objReView != null && objReView.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive j =(SoapPrimitive) objReView;
                if(j.toString() != null)
                {
                    ratingCount = (Integer) Integer.parseInt(j.toString());
                }
            }
            else if (objReView != null && objReView instanceof Integer)
            {
                ratingCount = (Integer)objReView;
            }
        }
    }

    public Integer getRating()
    {
        return this.rating;
    }

    public void setRating(Integer value)
    {
        this.rating = value;
    }

    public Integer getRatingCount()
    {
        return this.ratingCount;
    }

    public void setRatingCount(Integer value)
    {
        this.ratingCount = value;
    }

    @Override
    public Object getProperty(int index)
    {
        // Both values are returned as they are, even when null.
        if (index == 0)
        {
            return this.rating;
        }

        if (index == 1)
        {
            return this.ratingCount;
        }

        // Any index other than 0 or 1 yields null, which matches the fixed count of 2 below.
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "rating";
            info.namespace = "";
        }
        if (index == 1)
        {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ratingCount";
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
