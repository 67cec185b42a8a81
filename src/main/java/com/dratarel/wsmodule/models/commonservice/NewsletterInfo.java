/*
 * Holds one newsletter's id, title, validity dates, image id and subtitle, and converts it to and
 * from the ksoap2 object model. The package-private constructor reads each field by name from a
 * SoapObject. It accepts either a SoapPrimitive whose text is parsed or a value already of the
 * field's Java type, and leaves absent fields null. For writing, getPropertyCount, getProperty and
 * getPropertyInfo describe six properties by index 0 to 5, so those three methods must stay in
 * step whenever a field is added or reordered.
 */
package com.dratarel.wsmodule.models.commonservice;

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

class NewsletterInfo extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Boxed, so an id that the response leaves out stays null instead of becoming 0.
     */
    private Integer id;
    private String title;
    private Date validFrom;
    private Date validTill;
    private Integer imageId;
    private String subtitle;

    @SuppressWarnings("unused")
    public NewsletterInfo() {
        super();
    }

    public Integer getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public Date getValidFrom() {
        return this.validFrom;
    }

    public Date getValidTill() {
        return this.validTill;
    }

    /**
     * @see #getNewsletterImageId()
     */
    @Deprecated
    public String getImageId() {
        // String.valueOf picks its Object overload here, so a null imageId yields the four-letter
        // text "null" rather than a null reference.
        return String.valueOf(imageId);
    }

    /**
     * Returns the stored Integer directly, null included, unlike the String form in getImageId.
     */
    public Integer getNewsletterImageId() { return imageId; }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * @see #setNewsletterImageId(Integer)
     */
    @Deprecated
    public void setImageId(String imageId) {
        // Integer.valueOf throws NumberFormatException for null and for text that is not a decimal
        // integer, such as "" or "12a"; "42" stores 42.
        this.imageId = Integer.valueOf(imageId);
    }

    public void setNewsletterImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @SuppressWarnings("unchecked")
    /*package*/ NewsletterInfo(final Object obj, ExtendedSoapSerializationEnvelope envelope) {
        super();
        // A null obj gives an instance with every field left null.
        if (obj == null)
            return;
        // Any obj that is not a SoapObject makes this cast throw ClassCastException.
        final SoapObject soapObject = (SoapObject) obj;

        // Each block below follows one pattern. If the property is absent, the field stays null. A
        // value whose class is exactly SoapPrimitive (getClass().equals, so subclasses do not
        // match) is converted from its text. A value already of the field's type is taken as is.
        // Any other type is ignored.
        if (soapObject.hasProperty("id")) {
            final Object object = soapObject.getProperty("id");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // Integer.parseInt throws NumberFormatException on text like "" or "3.5", which
                // aborts the whole constructor; "17" gives id 17.
                if (j.toString() != null)
                    id = Integer.parseInt(j.toString());
            } else if (object != null && object instanceof Integer) {
                id = (Integer) object;
            }
        }

        if (soapObject.hasProperty("title")) {
            final Object object = soapObject.getProperty("title");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null)
                    title = j.toString();
            } else if (object != null && object instanceof String) {
                title = (String) object;
            }
        }

        if (soapObject.hasProperty("validFrom")) {
            final Object object = soapObject.getProperty("validFrom");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // The date text is handed to Helper.ConvertFromWebService, so its accepted formats
                // and failure behaviour are those of that helper.
                if (j.toString() != null)
                    validFrom = Helper.ConvertFromWebService(j.toString());
            } else if (object != null && object instanceof Date) {
                validFrom = (Date) object;
            }
        }

        if (soapObject.hasProperty("validTill")) {
            final Object object = soapObject.getProperty("validTill");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // Uses the same conversion as validFrom.
                if (j.toString() != null)
                    validTill = Helper.ConvertFromWebService(j.toString());
            } else if (object != null && object instanceof Date) {
                validTill = (Date) object;
            }
        }

        if (soapObject.hasProperty("imageId")) {
            final Object object = soapObject.getProperty("imageId");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                // Parsed like id; non-integer text throws NumberFormatException.
                if (j.toString() != null)
                    imageId = Integer.parseInt(j.toString());
            } else if (object != null && object instanceof Integer) {
                imageId = (Integer) object;
            }
        }

        if (soapObject.hasProperty("subtitle")) {
            final Object object = soapObject.getProperty("subtitle");
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                final SoapPrimitive j = (SoapPrimitive) object;
                if (j.toString() != null)
                    subtitle = j.toString();
            } else if (object != null && object instanceof String) {
                subtitle = (String) object;
            }
        }
    }

    /**
     * Index order must match getPropertyInfo: 0 id, 1 title, 2 validFrom, 3 validTill, 4 imageId,
     * 5 subtitle. Indices 2 to 5 return SoapPrimitive.NullSkip for a null field, indices 0 and 1
     * return the field as it is, and an index outside 0 to 5 returns null.
     */
    @Override
    public Object getProperty(int arg0) {
        if (arg0 == 0) {
            return id;
        }
        if (arg0 == 1) {
            return title;
        }
        if (arg0 == 2) {
            return validFrom == null ? SoapPrimitive.NullSkip : validFrom;
        }
        if (arg0 == 3) {
            return validTill == null ? SoapPrimitive.NullSkip : validTill;
        }
        if (arg0 == 4) {
            return imageId == null ? SoapPrimitive.NullSkip : imageId;
        }
        if (arg0 == 5) {
            return subtitle == null ? SoapPrimitive.NullSkip : subtitle;
        }
        return null;
    }

    /**
     * Fills the caller-supplied PropertyInfo in place with the name, type and empty namespace for
     * the given index; an index outside 0 to 5 leaves it untouched.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getPropertyInfo(int index,
                                @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "title";
            propertyInfo.namespace = "";
        }
        if (index == 2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "validFrom";
            propertyInfo.namespace = "";
        }
        if (index == 3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "validTill";
            propertyInfo.namespace = "";
        }
        if (index == 4) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "imageId";
            propertyInfo.namespace = "";
        }
        if (index == 5) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "subtitle";
            propertyInfo.namespace = "";
        }
    }

    /**
     * Must equal the number of indices handled by getProperty and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void setProperty(int arg0, Object obj) {
    }

}
