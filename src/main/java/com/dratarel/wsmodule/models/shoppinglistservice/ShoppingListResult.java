/*
 * Models one shopping list as exchanged with the SOAP service: its id, name, items, three flags,
 * the owning and editing friends, two timestamps and its members. The two-argument constructor
 * decodes an incoming SoapObject field by field, looking each one up by name, so absent elements
 * leave fields null. Nested lists go to ShoppingListResultItems and ShoppingListResultMembers, and
 * friends go to the envelope. For output, getProperty and getPropertyInfo expose the same eleven
 * fields by index 0 to 10, in the order id, name, items, teamList, read, owned, owner, edited,
 * editedOn, createdOn, members. setProperty is a no-op.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ShoppingListResult extends AttributeContainer implements KvmSerializable, Serializable {

    public Integer id;
    public String name;
    public ShoppingListResultItems items;
    public Boolean teamList;
    public Boolean read;
    public Boolean owned;
    public VpFriend owner;
    public VpFriend edited;
    public Date editedOn;
    public Date createdOn;
    public ShoppingListResultMembers members;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShoppingListResultItems getItems() {
        return items;
    }

    public void setItems(ShoppingListResultItems items) {
        this.items = items;
    }

    public Boolean isTeamList() {
        return teamList;
    }

    public void setTeamList(Boolean teamList) {
        this.teamList = teamList;
    }

    public Boolean isRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean isOwned() {
        return owned;
    }

    public void setOwned(Boolean owned) {
        this.owned = owned;
    }

    public VpFriend getOwner() {
        return owner;
    }

    public void setOwner(VpFriend owner) {
        this.owner = owner;
    }

    public VpFriend getEdited() {
        return edited;
    }

    public void setEdited(VpFriend edited) {
        this.edited = edited;
    }

    public Date getEditedOn() {
        return editedOn;
    }

    public void setEditedOn(Date editedOn) {
        this.editedOn = editedOn;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public ShoppingListResultMembers getMembers() {
        return members;
    }

    public void setMembers(ShoppingListResultMembers members) {
        this.members = members;
    }

    public ShoppingListResult() {
    }

    /**
     * A null source returns at once with every field null; otherwise the source is cast to
     * SoapObject, and any other type makes that cast throw ClassCastException.
     */
    public ShoppingListResult(Object wsobj, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (wsobj == null)
            return;
        SoapObject rs = (SoapObject) wsobj;
        if (rs.hasProperty("id")) {
            Object property = rs.getProperty("id");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns "42" into 42; text that is not a decimal integer
                    // throws NumberFormatException out of the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Integer)) {
                this.id = (Integer) property;
            }
        }
        if (rs.hasProperty("name")) {
            Object property = rs.getProperty("name");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if ((property != null) && (property instanceof String)) {
                this.name = (String) property;
            }
        }
        // hasProperty only says the element exists. items is built even when its value is null,
        // and the collection constructor then returns early, so the result is an empty list rather
        // than null.
        if (rs.hasProperty("items")) {
            Object property = rs.getProperty("items");
            this.items = new ShoppingListResultItems(property, soapEnvelope);
        }
        if (rs.hasProperty("teamList")) {
            Object property = rs.getProperty("teamList");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // The same lenient parse applies to every flag here: "true" in any case gives
                    // true, and any other text gives false.
                    this.teamList = Boolean.valueOf(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Boolean)) {
                this.teamList = (Boolean) property;
            }
        }
        if (rs.hasProperty("read")) {
            Object property = rs.getProperty("read");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.read = Boolean.valueOf(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Boolean)) {
                this.read = (Boolean) property;
            }
        }
        if (rs.hasProperty("owned")) {
            Object property = rs.getProperty("owned");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.owned = Boolean.valueOf(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Boolean)) {
                this.owned = (Boolean) property;
            }
        }
        if (rs.hasProperty("owner")) {
            // The raw property, primitive or not, is passed straight to the envelope, which builds
            // the VpFriend; unlike the scalar fields, there is no null or type check here.
            this.owner = (VpFriend) soapEnvelope.get(rs.getProperty("owner"), VpFriend.class);
        }
        if (rs.hasProperty("edited")) {
            this.edited = (VpFriend) soapEnvelope.get(rs.getProperty("edited"), VpFriend.class);
        }
        if (rs.hasProperty("editedOn")) {
            Object property = rs.getProperty("editedOn");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Date text is converted through Helper.ConvertFromWebService; a value already
                    // decoded as a Date is taken as it is.
                    this.editedOn = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Date)) {
                this.editedOn = (Date) property;
            }
        }
        if (rs.hasProperty("createdOn")) {
            Object property = rs.getProperty("createdOn");
            if ((property != null) && (property.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.createdOn = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if ((property != null) && (property instanceof Date)) {
                this.createdOn = (Date) property;
            }
        }
        if (rs.hasProperty("members")) {
            Object property = rs.getProperty("members");
            // As with items, a members element that is present always yields a collection, which
            // is empty when its value is null.
            this.members = new ShoppingListResultMembers(property, soapEnvelope);
        }
    }

    // ---------- KvmSerializable impl

    public Object getProperty(int index) {
        // These indices must line up with getPropertyInfo, or a value would be written under the
        // wrong element name.
        if (index == 0) {
            return this.id;
        }
        if (index == 1) {
            return this.name;
        }
        if (index == 2) {
            // An unset items list is returned as the SoapPrimitive.NullSkip marker instead of a
            // plain null, unlike the scalar fields at the other indices.
            return (this.items == null) ? SoapPrimitive.NullSkip : this.items;
        }
        if (index == 3) {
            return this.teamList;
        }
        if (index == 4) {
            return this.read;
        }
        if (index == 5) {
            return this.owned;
        }
        if (index == 6) {
            return this.owner;
        }
        if (index == 7) {
            return this.edited;
        }
        if (index == 8) {
            return this.editedOn;
        }
        if (index == 9) {
            return this.createdOn;
        }
        if (index == 10) {
            return (this.members == null) ? SoapPrimitive.NullSkip : this.members;
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (index == 2) {
            // Collections are declared as VECTOR_CLASS, and their own getPropertyInfo then names
            // each element, as "item" or "member".
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "items";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "teamList";
            info.namespace = "";
        }
        if (index == 4) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "read";
            info.namespace = "";
        }
        if (index == 5) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "owned";
            info.namespace = "";
        }
        if (index == 6) {
            info.type = VpFriend.class;
            info.name = "owner";
            info.namespace = "";
        }
        if (index == 7) {
            info.type = VpFriend.class;
            info.name = "edited";
            info.namespace = "";
        }
        if (index == 8) {
            // Both timestamps are declared with STRING_CLASS, the text form that the constructor
            // parses with Helper.ConvertFromWebService.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "editedOn";
            info.namespace = "";
        }
        if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "createdOn";
            info.namespace = "";
        }
        if (index == 10) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "members";
            info.namespace = "";
        }
    }

    /**
     * Must equal the number of indices handled above; a new field needs matching changes in
     * getProperty, getPropertyInfo and this count.
     */
    public int getPropertyCount() {
        return 11;
    }

    /**
     * Empty, so incoming data is decoded only through the two-argument constructor and never by
     * index.
     */
    public void setProperty(int index, Object value) {
    }
}
