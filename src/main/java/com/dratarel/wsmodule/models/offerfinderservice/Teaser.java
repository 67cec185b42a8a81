/*
 * Holds one teaser and converts it between a SOAP object and Java fields. The package-private
 * constructor reads each property by name from a SoapObject, accepting either SoapPrimitive text
 * or a value that already has the field's type. getProperty, getPropertyInfo and getPropertyCount
 * expose the fields as eleven positional properties for writing. urlType and linkDisplayType are
 * kept in step both by setLinkDisplayType and when urlType is read, and equality and hashing use
 * only the id.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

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

public class Teaser extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Read from and written under the SOAP name clickable, not under its own name.
     */
    private TeaserClickType teaserClickType;
    private String description;
    private Integer id;
    private Integer imageId;
    /**
     * Read from and written under the SOAP name place.
     */
    private TeaserPlacement teaserPlacement;
    private Boolean showOnlyOnce;
    private String title;
    private String url;
    /**
     * Has no getter; it is filled from the urlType property or set by setLinkDisplayType, and it
     * is written at index 8.
     */
    private UrlType urlType;
    private Date validFrom;
    private Date validTill;
    /**
     * Not a SOAP property of its own: it is derived from urlType when reading, and setting it also
     * resets urlType.
     */
    private LinkDisplayType linkDisplayType;

    public Teaser() {
    }

    public TeaserClickType getTeaserClickType() {
        return teaserClickType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public Integer getImageId() {
        return imageId;
    }

    public TeaserPlacement getTeaserPlacement() {
        return teaserPlacement;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public LinkDisplayType getLinkDisplayType() {
        return linkDisplayType;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setTeaserClickType(TeaserClickType teaserClickType) {
        this.teaserClickType = teaserClickType;
    }

    /**
     * Returns the boxed value, so it is null when the source had no usable showOnlyOnce, and
     * unboxing it then throws NullPointerException.
     */
    public Boolean isShowOnlyOnce() {
        return showOnlyOnce;
    }

    public void setShowOnlyOnce(Boolean showOnlyOnce) {
        this.showOnlyOnce = showOnlyOnce;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setTeaserPlacement(TeaserPlacement teaserPlacement) {
        this.teaserPlacement = teaserPlacement;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Keeps urlType in step: INTERNAL_BROWSER gives INTERNAL, and any other value, null included,
     * gives EXTERNAL.
     */
    public void setLinkDisplayType(LinkDisplayType linkDisplayType) {

        this.linkDisplayType = linkDisplayType;
        if (linkDisplayType == LinkDisplayType.INTERNAL_BROWSER) {
            urlType = UrlType.INTERNAL;
        } else {
            urlType = UrlType.EXTERNAL;
        }

    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    /**
     * Reads each known property by name, each one independently of the others; a missing property,
     * a null value or a value of an unexpected type leaves that field null. A null source returns
     * a Teaser whose fields are all null.
     */
    Teaser(Object o, ExtendedSoapSerializationEnvelope ext) {

        if (o == null) {
			return;
		}

        SoapObject root = (SoapObject) o;

        // Every block follows the same pattern: a SoapPrimitive, matched by its exact class so
        // subclasses fall through, has its text parsed, while a value already of the field's type
        // is simply cast.
        if (root.hasProperty("clickable")) {
            Object property = root.getProperty("clickable");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Unrecognised text makes fromString return null, so the field stays null.
                    teaserClickType = TeaserClickType.fromString(primitive.toString());
                }
            } else if (property != null && property instanceof TeaserClickType) {
                teaserClickType = (TeaserClickType) property;
            }
        }

        if (root.hasProperty("description")) {
            Object property = root.getProperty("description");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    description = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                description = (String) property;
            }
        }
        if (root.hasProperty("id")) {
            Object property = root.getProperty("id");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on text that is not a plain
                    // decimal integer, and that aborts the whole constructor; imageId behaves the
                    // same way.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                id = (Integer) property;
            }
        }
        if (root.hasProperty("imageId")) {
            Object property = root.getProperty("imageId");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    imageId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                imageId = (Integer) property;
            }
        }
        if (root.hasProperty("place")) {
            Object property = root.getProperty("place");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    teaserPlacement = TeaserPlacement.fromString(primitive.toString());
                }
            } else if (property != null && property instanceof TeaserPlacement) {
                teaserPlacement = (TeaserPlacement) property;
            }
        }
        if (root.hasProperty("showOnlyOnce")) {
            Object property = root.getProperty("showOnlyOnce");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for the text true, ignoring case; any other
                    // text gives false, not null.
                    showOnlyOnce = Boolean.valueOf(primitive.toString());
                }
            } else if (property != null && property instanceof Boolean) {
                showOnlyOnce = (Boolean) property;
            }
        }
        if (root.hasProperty("title")) {
            Object property = root.getProperty("title");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    title = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                title = (String) property;
            }
        }
        if (root.hasProperty("url")) {
            Object property = root.getProperty("url");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    url = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                url = (String) property;
            }
        }
        if (root.hasProperty("urlType")) {
            Object property = root.getProperty("urlType");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    urlType = UrlType.fromString(primitive.toString());
                }
            } else if (property != null && property instanceof UrlType) {
                urlType = (UrlType) property;
            }
            // Derives linkDisplayType from urlType so the two agree: INTERNAL has code 0 and gives
            // INTERNAL_BROWSER, and EXTERNAL has code 1 and gives EXTERNAL_BROWSER. Unknown
            // urlType text leaves both fields null.
            if (urlType != null) {
                if (urlType.getCode() == 0) {
                    linkDisplayType = LinkDisplayType.INTERNAL_BROWSER;
                } else {
                    linkDisplayType = LinkDisplayType.EXTERNAL_BROWSER;
                }
            }
        }
        if (root.hasProperty("validFrom")) {
            Object property = root.getProperty("validFrom");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // The text is converted by Helper.ConvertFromWebService, and validTill is read
                    // the same way.
                    validFrom = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (property != null && property instanceof Date) {
                validFrom = (Date) property;
            }
        }
        if (root.hasProperty("validTill")) {
            Object property = root.getProperty("validTill");

            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (property != null && property instanceof Date) {
                validTill = (Date) property;
            }
        }
    }

    /**
     * The index order must match getPropertyInfo and the count of 11. String, enum and date fields
     * that are null come back as the NullSkip marker, while id, imageId and showOnlyOnce are
     * returned as they are, even when null. Indexes outside 0 to 10 give null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // Enums are written by their constant names, which is the same text fromString accepts
            // when reading.
            return teaserClickType != null ? teaserClickType.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 1) {
            return description == null ? SoapPrimitive.NullSkip : description;
        }
        if (index == 2) {
            return id;
        }
        if (index == 3) {
            return imageId;
        }
        if (index == 4) {
            return teaserPlacement != null ? teaserPlacement.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 5) {
            return showOnlyOnce;
        }
        if (index == 6) {
            return title == null ? SoapPrimitive.NullSkip : title;
        }
        if (index == 7) {
            return url == null ? SoapPrimitive.NullSkip : url;
        }
        if (index == 8) {
            return urlType != null ? urlType.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 9) {
            return validFrom == null ? SoapPrimitive.NullSkip : validFrom;
        }
        if (index == 10) {
            return validTill == null ? SoapPrimitive.NullSkip : validTill;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of indexes handled in getProperty and getPropertyInfo; raising it
        // without adding cases makes the extra indexes return null.
        return 11;
    }

    /**
     * Uses the same SOAP names the constructor reads, so index 0 is clickable and index 4 is
     * place. An index outside 0 to 10 leaves info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "clickable";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "place";
            info.namespace = "";
        }
        if (index == 5) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "showOnlyOnce";
            info.namespace = "";
        }
        if (index == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace = "";
        }
        if (index == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "url";
            info.namespace = "";
        }
        if (index == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "urlType";
            info.namespace = "";
        }
        if (index == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "validFrom";
            info.namespace = "";
        }
        if (index == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "validTill";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /**
     * Two teasers are equal when their ids are equal, whatever their other fields hold, and two
     * teasers with null ids are equal as well. For example, ids 5 and 5 with different titles
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Teaser teaser = (Teaser) o;

        return id != null ? id.equals(teaser.id) : teaser.id == null;

    }

    /**
     * Matches equals by hashing only the id, with 0 for a null id.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

}
