/*
 * Holds the proposed solutions of one item conflict as a Vector of ItemProposedSolution that
 * ksoap2 can also serialize, with each element written under the name solution.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Class for the Proposed Solutions of an item conflict
 */
public class ItemConflictSolutions extends Vector<ItemProposedSolution> implements KvmSerializable {

    public ItemConflictSolutions(){
        super();
    }

    /**
     * Every child of the SoapObject that is an AttributeContainer is turned into text and matched
     * by ItemProposedSolution.fromString. Text other than SERVER_ACTION or MOBILE_ACTION adds a
     * null entry, and children of other types are skipped.
     */
    public ItemConflictSolutions(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope) {
        super();

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        int couId = tSoapObject.getPropertyCount();

        for (int i=0; i<couId; i++){

            Object obj = tSoapObject.getProperty(i);
            if (obj != null && obj instanceof AttributeContainer) {
                this.add(ItemProposedSolution.fromString(((AttributeContainer)tSoapObject.getProperty(i)).toString()));
            }
        }
    }

    /**
     * The index maps straight onto the vector, so an index at or beyond size() throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        return this.get(propertyIndex);
    }

    @Override
    public int getPropertyCount() {
        return this.size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {

        info.name = "solution";
        info.type = ItemProposedSolution.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
