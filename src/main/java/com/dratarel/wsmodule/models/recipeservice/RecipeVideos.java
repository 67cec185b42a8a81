/*
 * Keeps a recipe's video URLs as a Vector of strings that ksoap2 can also read by index, with each
 * element described as a String property named videoUrl. The constructor walks every child of the
 * response and keeps each AttributeContainer child as its toString() text, in response order. Null
 * or other children are skipped.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RecipeVideos extends Vector<String> implements KvmSerializable {

    public RecipeVideos() {}

    public RecipeVideos (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;
        int counter = so.getPropertyCount();
        for (int i =0; i < counter; i++)
        {
            Object videoObject = so.getProperty(i);

            if (videoObject != null && videoObject instanceof AttributeContainer)
            {

                this.add(((AttributeContainer)so.getProperty(i)).toString());
            }
        }
    }

    @Override
    public Object getProperty(int index)
    {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
        return this.get(index);
    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "videoUrl";
        info.type = String.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
