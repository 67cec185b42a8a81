/*
 * Holds a list of ingredient groups that the SOAP serializer treats as a repeated element. The
 * constructor turns each complex child of the given SoapObject into a RecipeIngredientGroup
 * through the envelope, and the serializer methods expose the vector's items by position.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RecipeIngredientGroups extends Vector<RecipeIngredientGroup> implements KvmSerializable {

    public RecipeIngredientGroups() {
    }

    public RecipeIngredientGroups(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }

        SoapObject inObj = (SoapObject) obj;

        for (int i = 0, n = inObj.getPropertyCount(); i < n; i++) {
            Object prop = inObj.getProperty(i);
            // Only complex children are kept, and text or nil children are skipped. The vector's
            // size can therefore be smaller than the child count.
            if (prop != null && prop instanceof AttributeContainer) {
                this.add((RecipeIngredientGroup) (envelope.get(((AttributeContainer) inObj.getProperty(i)), RecipeIngredientGroup.class)));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
        // one.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every item, whatever its index, is written as a "group" element with no namespace.
        info.name = "group";
        info.type = RecipeIngredientGroup.class;
        info.namespace = "";

    }
    @Override
    public void setProperty(int index, Object value) {

    }
}
