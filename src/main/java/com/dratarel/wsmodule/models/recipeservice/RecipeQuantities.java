/*
 * Holds the quantity variants of a recipe as a vector that the SOAP serializer writes as repeated
 * "quantity" elements. The constructor converts each complex child of the given SoapObject into a
 * RecipeQuantity through the envelope, and the serializer methods read items by position.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class RecipeQuantities extends Vector<RecipeQuantity> implements KvmSerializable {
    public RecipeQuantities() {
    }

    public RecipeQuantities(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) {
            return;
        }
        SoapObject inObj = (SoapObject) obj;
        for (int i = 0, n = inObj.getPropertyCount(); i < n; i++) {
            Object prop = inObj.getProperty(i);
            // Only complex children are kept. Text or nil children add no entries and do not
            // change the order of the rest.
            if (prop != null && prop instanceof AttributeContainer) {
                this.add((RecipeQuantity) (envelope.get(((AttributeContainer) inObj.getProperty(i)), RecipeQuantity.class)));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the vector.
        return this.get(index);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Name, type and empty namespace are the same for every index.
        info.name = "quantity";
        info.type = RecipeQuantity.class;
        info.namespace = "";
    }
    @Override
    public void setProperty(int index, Object value) {
    }
}
