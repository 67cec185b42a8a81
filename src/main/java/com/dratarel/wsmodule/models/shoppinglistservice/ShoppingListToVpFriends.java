/*
 * Carries a request to share one shopping list with several users: the list id, the user ids and a
 * message. The constructor decodes by name and collects every "userId" element among the source's
 * properties, because that element repeats. Serialization flattens the object into shoppingListId
 * at index 0, message at index 1, and one userId element per id from index 2 on. getPropertyCount
 * is therefore the number of ids plus two.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingListToVpFriends extends AttributeContainer implements KvmSerializable, Serializable {

    public Integer shoppingListId;
    public ArrayList<Integer> userId;
    public String message;

    public Integer getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(Integer shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public ArrayList<Integer> getUserId() {
        return userId;
    }

    public void setUserId(ArrayList<Integer> userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ShoppingListToVpFriends() {
    }

    public ShoppingListToVpFriends(Object wsobj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (wsobj == null)
            return;
        SoapObject rs = (SoapObject) wsobj;
        if (rs.hasProperty("shoppingListId")) {
            Object property = rs.getProperty("shoppingListId");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.shoppingListId = Integer.parseInt(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Integer)) {
                this.shoppingListId = (Integer) property;
            }
        }
        if (rs.hasProperty("userId")) {
            // userId is a repeated element, so collect every property carrying that name
            int size = rs.getPropertyCount();
            // A fresh list is made for each construction, so ids are gathered only from this
            // source; without any userId element the field stays null.
            this.userId = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                PropertyInfo info = new PropertyInfo();
                // getPropertyInfo fills in both the name and the value for index i, which lets the
                // loop match by element name rather than by position.
                rs.getPropertyInfo(i, info);
                if (info.getValue() != null) {
                    if (info.name.equals("userId")) {
                        // The value's text is parsed, so "17" becomes 17, and a non-numeric id
                        // throws NumberFormatException.
                        Integer id = Integer.parseInt(info.getValue().toString());
                        this.userId.add(id);
                    }
                }
            }
        }
        if (rs.hasProperty("message")) {
            Object property = rs.getProperty("message");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.message = primitive.toString();
                }
            } else if ((property != null) && (property instanceof String)) {
                this.message = (String) property;
            }
        }
    }

    // ---------- KvmSerializable impl

    public Object getProperty(int index) {
        if (index == 0) {
            return this.shoppingListId;
        }
        if (index == 1) {
            // An absent message is returned as the NullSkip marker rather than as null.
            return (this.message == null) ? SoapPrimitive.NullSkip : this.message;
        }
        // Ids follow the two fixed fields: with userId [7, 9], index 2 returns 7, index 3 returns
        // 9, and index 4 falls through to null.
        if ((index >= 2) && (index < (this.userId.size() + 2))) {
            return this.userId.get(index - 2);
        }
        return null;
    }

    public int getPropertyCount() {
        // userId must be non-null here, since size() is called on it; two ids give a count of 4.
        return this.userId.size() + 2;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "shoppingListId";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "message";
            info.namespace = "";
        }
        // Indices from 2 onward are described as Integer elements named "userId", so every id is
        // written under that same repeated name.
        if ((index >= 2) && (index <= (this.userId.size() + 2))) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "userId";
            info.namespace = "";
        }
    }

    public void setProperty(int index, Object value) {
    }
}
