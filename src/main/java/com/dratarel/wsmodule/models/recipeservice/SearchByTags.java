/*
 * Holds a recipe search request made of tag strings plus a shop filter, limit, offset and country,
 * and maps it between ksoap2 SOAP objects and Java fields. The index methods line up as 0 shops, 1
 * limit, 2 offset, 3 countryId, and one index per tag after those. The serializer reads them
 * together by index when sending. The two-argument constructor reads the same element names back
 * from a received SoapObject.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ShopIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Searches for recipes by the given tags.
 */
public class SearchByTags extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Tag strings, each sent as a separate tag element from index 4 on. The field must be non-null
     * when the property count or any index of 4 or more is read, since both call size() on it.
     */
    private ArrayList<String> tag;
    /**
     * Shop filter at index 0, declared with the library's vector type.
     */
    private ShopIds shops;
    /**
     * Boxed so that "not set" is distinct from zero; a null value goes out as
     * SoapPrimitive.NullSkip.
     */
    private Integer limit;
    private Integer offset;
    private String countryId;

    @Override
    public Object getProperty(int i) {
        // A null fixed field is replaced by SoapPrimitive.NullSkip. Tag entries follow the fixed
        // fields, so with tags [a, b], index 4 gives a and index 5 gives b.
        if(i == 0) return shops == null ? SoapPrimitive.NullSkip : shops;
        else if(i == 1) return limit == null ? SoapPrimitive.NullSkip : limit;
        else if(i == 2) return offset == null ? SoapPrimitive.NullSkip : offset;
        else if(i == 3) return countryId == null ? SoapPrimitive.NullSkip : countryId;
        else if(i >= 4 && i < tag.size() + 4)
            return tag.get(i - 4);
        // Indexes below 0 or past the last tag return null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // For example, three tags give 3 + 4 = 7. Null fixed fields still count, because they are
        // reported as NullSkip.
        return tag.size() +  4;
    }

    @Override
    public void setProperty(int i, Object o) {

    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // The index-to-name mapping must match getProperty exactly.
        if(i==0)
        {
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "shops";
            propertyInfo.namespace = "";
        }
        if(i==1)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "limit";
            propertyInfo.namespace = "";
        }
        if(i==2)
        {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "offset";
            propertyInfo.namespace = "";
        }
        if(i==3)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryId";
            propertyInfo.namespace = "";
        }
        // Each index from 4 up is labeled tag, so the list is written as repeated sibling tag
        // elements.
        if(i>=4 && i <= tag.size() + 4)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "tag";
            propertyInfo.namespace = "";
        }
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    /**
     * Keeps a reference to the caller's list, not a copy.
     */
    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public ShopIds getShops() {
        return shops;
    }

    public void setShops(ShopIds shops) {
        this.shops = shops;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public SearchByTags() {
        // Default constructor
    }

    /**
     * Fills the fields from a received SOAP node. A null node returns with all fields null, and a
     * non-SoapObject argument throws ClassCastException.
     */
    public SearchByTags(Object soapObject, ExtendedSoapSerializationEnvelope ese) {
        if (soapObject == null) {
            return;
        }
        SoapObject root = (SoapObject) soapObject;

        // Goes through every child of root and collects each one named tag, in document order. For
        // example, tag vegan, offset 0, tag quick yields [vegan, quick]. If no tag child exists,
        // the list stays null.
        if (root.hasProperty("tag")) {
            int size = root.getPropertyCount();
            tag = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                PropertyInfo pi = new PropertyInfo();
                root.getPropertyInfo(i, pi);
                // Null-valued children are skipped, and toString gives a SoapPrimitive's text.
                if (pi.getValue() != null && pi.name.equals("tag")) {
                    String obj = (String) pi.getValue().toString();
                    this.tag.add(obj);
                }
            }
        }
        if (root.hasProperty("shops")) {
            Object property = (Object) root.getProperty("shops");
            // The shops subtree is parsed by ShopIds using the same envelope.
            this.shops = new ShopIds(property, ese);
        }
        if (root.hasProperty("limit")) {
            Object property = (Object) root.getProperty("limit");
            // Numeric text is parsed, so "20" becomes 20, while non-numeric text throws
            // NumberFormatException. A value already decoded as Integer is used directly, and any
            // other type leaves limit null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.limit = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.limit = (Integer) property;
            }
        }
        if (root.hasProperty("offset")) {
            Object property = (Object) root.getProperty("offset");
            // Offset is read with the same two branches as limit.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.offset = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.offset = (Integer) property;
            }
        }
        if (root.hasProperty("countryId")) {
            Object property = (Object) root.getProperty("countryId");
            // The country text is taken verbatim.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.countryId = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.countryId = (String) property;
            }
        }
    }
}
