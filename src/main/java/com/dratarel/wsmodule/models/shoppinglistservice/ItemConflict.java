/*
 * Describes one conflict on a shopping list item: its hash, its list and item names, the action
 * each side took as an ItemConflictCause, and the proposed solutions. Parsing runs through the
 * SoapObject constructor, which reads the three strings directly, hands both causes to the
 * envelope and builds the solutions list with the ItemConflictSolutions constructor. getProperty
 * and getPropertyInfo expose the six properties at indices 0 to 5 in the same order.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Class for an Item Conflict
 */
public class ItemConflict extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Hash of the item that have a conflict
     */
    public String hash;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    /**
     * List name
     */
    public String listName;

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }


    /**
     * Item name that cause the conflict
     */
    public String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Server side conflict action cause
     */
    public ItemConflictCause serverAction;

    public ItemConflictCause getServerAction() {
        return serverAction;
    }

    public void setServerAction(ItemConflictCause serverAction) {
        this.serverAction = serverAction;
    }

    /**
     * Mobile side conflict action cause
     */
    public ItemConflictCause mobileAction;

    public ItemConflictCause getMobileAction() {
        return mobileAction;
    }

    public void setMobileAction(ItemConflictCause mobileAction) {
        this.mobileAction = mobileAction;
    }

    /**
     * Proposed Solutions
     */
    public ItemConflictSolutions solutions;

    public ItemConflictSolutions getSolutions() {
        return solutions;
    }

    public void setSolutions(ItemConflictSolutions solutions) {
        this.solutions = solutions;
    }

    public ItemConflict(){
    }

    /**
     * Returns with every field null when aObject is null. Otherwise each field is set only if its
     * element is present, and a non-null aObject must be a SoapObject.
     */
    public ItemConflict(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope){

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        if(tSoapObject.hasProperty("hash")) {

            Object obj = tSoapObject.getProperty("hash");
            // Each string accepts either a SoapPrimitive, whose text is taken, or an object
            // already typed as String. Anything else leaves the field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    hash = j.toString();
            } else if (obj != null && obj instanceof String) {
                hash = (String) obj;
            }
        }

        if(tSoapObject.hasProperty("listName")) {

            Object obj = tSoapObject.getProperty("listName");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    listName = j.toString();
            } else if (obj != null && obj instanceof String) {
                listName = (String) obj;
            }
        }

        if(tSoapObject.hasProperty("name")) {

            Object obj = tSoapObject.getProperty("name");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    name = j.toString();
            } else if (obj != null && obj instanceof String) {
                name = (String) obj;
            }
        }

        // Each cause is handed raw to the envelope together with ItemConflictCause.class and the
        // result is cast, so the envelope decides how the nested element is built.
        if(tSoapObject.hasProperty("serverAction"))
            serverAction = (ItemConflictCause)aSoapEnvelope.get(tSoapObject.getProperty("serverAction"), ItemConflictCause.class);

        if(tSoapObject.hasProperty("mobileAction"))
            mobileAction = (ItemConflictCause)aSoapEnvelope.get(tSoapObject.getProperty("mobileAction"), ItemConflictCause.class);

        // The solutions element goes straight to the ItemConflictSolutions constructor with the
        // same envelope. An element that is present but null therefore yields an empty list rather
        // than a null field.
        if(tSoapObject.hasProperty("solutions")) {

            Object objSolutions = tSoapObject.getProperty("solutions");
            solutions = new ItemConflictSolutions(objSolutions, aSoapEnvelope);
        }
    }

    /**
     * Nested values are returned as objects, not text. Indices 3 and 4 give the ItemConflictCause
     * instances and index 5 the ItemConflictSolutions vector, all of which are KvmSerializable
     * themselves. Null values come back as plain null, with no NullSkip marker.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        if(propertyIndex == 0)
            return hash;
        if(propertyIndex == 1)
            return listName;
        if(propertyIndex == 2)
            return this.name;
        if(propertyIndex == 3)
            return this.serverAction;
        if(propertyIndex == 4)
            return this.mobileAction;
        if(propertyIndex == 5)
            return this.solutions;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    /**
     * Indices 3 and 4 carry ItemConflictCause.class as their type and index 5 carries
     * VECTOR_CLASS, which tells the serializer these are nested structures rather than simple
     * values. An index above 5 leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {

        if(index == 0) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "hash";
            info.namespace= "";
        }

        if(index == 1) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "listName";
            info.namespace= "";
        }

        if(index == 2) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace= "";
        }

        if(index == 3) {

            info.type = ItemConflictCause.class;
            info.name = "serverAction";
            info.namespace= "";
        }

        if(index == 4) {

            info.type = ItemConflictCause.class;
            info.name = "mobileAction";
            info.namespace= "";
        }

        if(index == 5) {

            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "solutions";
            info.namespace= "";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
