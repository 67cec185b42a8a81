/*
 * Maps a recipe category, made of an id, a title and an image id, between a SoapObject and a bean.
 * Fields are read with the same two-path rules used for recipes: text primitives are parsed and
 * already-typed values are taken as they are. The same three slot indices are used for outgoing
 * serialization.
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

/**
 * Object classes for interact with recipe service web services
 */
public class RecipeCategoryInfo extends AttributeContainer implements KvmSerializable, Serializable {

    public RecipeCategoryInfo() {
    }

    /**
     * All three fields stay null until a matching property or a setter fills them.
     */
    private Integer id;
    private String title;
    private Integer imageId;

    /**
     * A null entity leaves an empty bean. Any other entity must be a SoapObject, or the cast
     * throws ClassCastException.
     */
    public RecipeCategoryInfo(Object entity, ExtendedSoapSerializationEnvelope envelope) {
        if (entity == null) {
            return;
        }

        SoapObject temp = (SoapObject) entity;

        if (temp.hasProperty("id")) {
            Object obj = temp.getProperty("id");
            // The class must be exactly SoapPrimitive. Text such as "7" parses to 7, while
            // non-numeric or empty text throws NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    id = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                id = (Integer) obj;
            }
        }
        if (temp.hasProperty("title")) {
            Object obj = temp.getProperty("title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    title = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                title = (String) obj;
            }
        }
        // imageId follows the same rule as id.
        if (temp.hasProperty("imageId")) {
            Object obj = temp.getProperty("imageId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    imageId = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                imageId = (Integer) obj;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    @Override
    public Object getProperty(int index) {
        // Slots 0 to 2 match getPropertyInfo; any other index returns null. id and title are
        // returned even when null, while a null imageId becomes NullSkip.
        if (index == 0) {
            return this.id;
        }
        if (index == 1) {
            return this.title;
        }
        if (index == 2) {
            return this.imageId == null ? SoapPrimitive.NullSkip : this.imageId;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the three slots handled by getProperty and getPropertyInfo.
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills info for one slot; an index outside 0 to 2 leaves info unchanged, and the
        // properties table is not read.
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
