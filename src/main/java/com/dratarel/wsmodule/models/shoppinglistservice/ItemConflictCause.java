/*
 * Records what one side did to an item: the ItemAction and, for field changes, the field name with
 * its new and old value. The SoapObject constructor reads each value from text or from an object
 * that already has the right type, and maps the action through ItemAction.fromString. getProperty
 * writes the action back as its enum name, which fromString reads again. All four properties are
 * declared as strings at indices 0 to 3.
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
 * Class used to carry information about the item.
 */
public class ItemConflictCause extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Action made to the Item
     */
    public ItemAction action = ItemAction.DELETE;

    /**
     * Name of the Field that was changed
     */
    public String field;

    /**
     * New value of the Field that was changed
     */
    public String fieldValue;

    /**
     * Older value of the Field that was changed
     */
    public String oldFieldValue;


    /**
     * The no-argument constructor keeps the DELETE default for action and leaves the three field
     * strings null.
     */
    public ItemConflictCause(){
    }

    /**
     * A null aObject returns early with action still DELETE. The same default survives when the
     * action element is absent or holds an unexpected type.
     */
    public ItemConflictCause(Object aObject, ExtendedSoapSerializationEnvelope aSoapEnvelope) {

        if(aObject == null)
            return;

        SoapObject tSoapObject = (SoapObject)aObject;

        if(tSoapObject.hasProperty("action")) {

            Object obj = tSoapObject.getProperty("action");
            // ItemAction.fromString matches only the exact names DELETE, NEW and FIELD_CHANGE. Any
            // other text, such as "delete", returns null and replaces the DELETE default with
            // null.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString()!=null)
                    action = ItemAction.fromString(j.toString());
            }
            else if (obj!=null && obj instanceof ItemAction) {
                action = (ItemAction)obj;
            }
        }

        // field, fieldValue and oldFieldValue all follow one pattern: SoapPrimitive text or a
        // ready String is taken, and otherwise the value stays null.
        if(tSoapObject.hasProperty("field")) {

            Object obj = tSoapObject.getProperty("field");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    field = j.toString();
            } else if (obj != null && obj instanceof String) {
                field = (String) obj;
            }
        }

        if(tSoapObject.hasProperty("fieldValue")) {

            Object obj = tSoapObject.getProperty("fieldValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    fieldValue = j.toString();
            } else if (obj != null && obj instanceof String) {
                fieldValue = (String) obj;
            }
        }

        if(tSoapObject.hasProperty("oldFieldValue")) {

            Object obj = tSoapObject.getProperty("oldFieldValue");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {

                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    oldFieldValue = j.toString();
            } else if (obj != null && obj instanceof String) {
                oldFieldValue = (String) obj;
            }
        }
    }

    /**
     * Each null value becomes SoapPrimitive.NullSkip, including a null action. A set action is
     * returned as its name, so FIELD_CHANGE goes out as "FIELD_CHANGE". Indices outside 0 to 3
     * return null.
     */
    @Override
    public Object getProperty(int propertyIndex) {

        if(propertyIndex == 0)
            return (action != null)?action.toString():SoapPrimitive.NullSkip;
        if(propertyIndex == 1)
            return (field == null)?SoapPrimitive.NullSkip:field;
        if(propertyIndex == 2)
            return (fieldValue == null)?SoapPrimitive.NullSkip:fieldValue;
        if(propertyIndex == 3)
            return (oldFieldValue == null)?SoapPrimitive.NullSkip:oldFieldValue;

        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    /**
     * Every type here is STRING_CLASS because getProperty turns the action into text. An index
     * outside 0 to 3 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {

        if(index == 0) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "action";
            info.namespace= "";
        }

        if(index == 1) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "field";
            info.namespace= "";
        }

        if(index == 2) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "fieldValue";
            info.namespace= "";
        }

        if(index == 3) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "oldFieldValue";
            info.namespace= "";
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }
}
