package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * A list of tips, serialized as one "tip" element of type RecipeTip per entry.
 */
public class RecipeTips extends Vector<RecipeTip> implements KvmSerializable {

    public RecipeTips() {}

    /**
     * Each AttributeContainer child is converted into a RecipeTip with envelope.get. Null or other
     * children are skipped, and a null o yields an empty list.
     */
    public RecipeTips (Object o, ExtendedSoapSerializationEnvelope envelope)
    {
        if (o == null)
        {
            return;
        }

        SoapObject so = (SoapObject)o;
        int counter = so.getPropertyCount();
        for (int i =0; i < counter; i++)
        {
            Object tipObject = so.getProperty(i);

            if (tipObject != null && tipObject instanceof AttributeContainer)
            {
                this.add((RecipeTip)envelope.get((AttributeContainer)so.getProperty(i), RecipeTip.class));
            }
        }
    }

    @Override
    public Object getProperty(int index)
    {
        return this.get(index);
    }

    @Override
    public int getPropertyCount()
    {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "tip";
        info.type = RecipeTip.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
