/*
 * Models a single link from the common service. The constructor reads its fields out of a
 * SoapObject, and getProperty, getPropertyCount and getPropertyInfo describe eight indexed fields
 * for writing it back through ksoap2. The wire field linkType is kept both raw in link and parsed
 * into linkType. urlOpenType and linkDisplayType are tied together: parsing derives the display
 * type from urlOpenType, while setLinkDisplayType derives urlOpenType from the display type.
 * Indices in getProperty and getPropertyInfo must stay aligned, because the serializer pairs them
 * by index.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.LinkDisplayType;
import com.dratarel.wsmodule.models.offerfinderservice.UrlType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Link extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Parsed form of the raw link string. Serialization writes link, not this field, so calling
     * setLinkType alone does not change the outgoing linkType value.
     */
    private LinkType linkType;
    private LinkDisplayType linkDisplayType;
    private String description;
    private Integer commonContentId;
    private Integer imageId;

    // Raw linkType value as sent by the service
    private String link;
    private Integer id;
    private String title;
    private String url;
    /**
     * Wire value for how the url opens; setLinkDisplayType keeps it in step with linkDisplayType,
     * and the parsing constructor reads it back.
     */
    private String urlOpenType;

    public Link(){

    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public String getUrl() {
        return url;
    }

    public LinkDisplayType getLinkDisplayType() {
        return linkDisplayType;
    }

    public Integer getCommonContentId() {
        return commonContentId;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Derives urlOpenType from the display type. INTERNAL_BROWSER gives the name of
     * UrlType.INTERNAL, and any other non-null type except COMMONCONTENT gives the name of
     * UrlType.EXTERNAL. Null or COMMONCONTENT clears urlOpenType, so getProperty returns NullSkip
     * for it.
     */
    public void setLinkDisplayType(LinkDisplayType linkDisplayType) {
        this.linkDisplayType = linkDisplayType;
        if(linkDisplayType != null && linkDisplayType != LinkDisplayType.COMMONCONTENT) {
            if (linkDisplayType == LinkDisplayType.INTERNAL_BROWSER) {
                this.urlOpenType = UrlType.INTERNAL.name();
            } else {
                this.urlOpenType = UrlType.EXTERNAL.name();
            }
        } else {
            urlOpenType = null;
        }
    }

    public void setCommonContentId(Integer commonContentId) {
        this.commonContentId = commonContentId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    /**
     * Builds a Link from a SoapObject. Each field is read only if its property is present, and it
     * accepts either a SoapPrimitive, whose text is used, or an already-typed value; anything else
     * leaves the field null. Integer fields go through Integer.parseInt, so non-numeric text
     * throws NumberFormatException.
     */
    Link(Object v, ExtendedSoapSerializationEnvelope envelope){
        if (v== null) return;
        SoapObject so = (SoapObject)(AttributeContainer)v;

        if (so.hasProperty("id")) {
            Object obj = so.getProperty("id");
            // Compares the exact class, so a subclass of SoapPrimitive does not take this branch
            // and is checked against the Integer branch instead.
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.id = Integer.parseInt(j.toString());
            } else if (obj!= null && obj instanceof Integer){
                this.id = ((Integer)obj);
            }
        }

        if (so.hasProperty("title")) {
            Object obj = so.getProperty("title");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.title = j.toString();
            } else if (obj!= null && obj instanceof String){
                this.title = ((String)obj);
            }
        }

        if (so.hasProperty("description")) {
            Object obj = so.getProperty("description");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.description = j.toString();
            } else if (obj!= null && obj instanceof String){
                this.description = ((String)obj);
            }
        }

        if (so.hasProperty("linkType")) {
            Object obj = so.getProperty("linkType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.link = j.toString();
            } else if (obj!= null && obj instanceof String){
                this.link = ((String)obj);
            }
            // Runs whenever the property exists, even when its value was neither a primitive nor a
            // String; in that case link stays null and fromString receives null.
            this.linkType = LinkType.fromString(this.link);
        }

        if (so.hasProperty("url")) {
            Object obj = so.getProperty("url");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.url = j.toString();
            } else if (obj!= null && obj instanceof String){
                this.url = ((String)obj);
            }
        }

        // Only the exact text APP maps to INTERNAL_BROWSER. Any other value, including null, gives
        // EXTERNAL_BROWSER, and an absent urlOpenType property gives COMMONCONTENT. For example,
        // urlOpenType INTERNAL parses to EXTERNAL_BROWSER.
        if (so.hasProperty("urlOpenType")) {
            Object obj = so.getProperty("urlOpenType");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.urlOpenType = j.toString();
            } else if (obj!= null && obj instanceof String){
                this.urlOpenType = ((String)obj);
            }

            if (urlOpenType != null && urlOpenType.equals("APP")) {
                this.linkDisplayType = LinkDisplayType.INTERNAL_BROWSER;
            }
            else {
                this.linkDisplayType = LinkDisplayType.EXTERNAL_BROWSER;
            }
        }
        else {
            this.linkDisplayType = LinkDisplayType.COMMONCONTENT;
        }

        if (so.hasProperty("commonContentId")) {
            Object obj = so.getProperty("commonContentId");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.commonContentId = Integer.parseInt(j.toString());
            } else if (obj!= null && obj instanceof Integer){
                this.commonContentId = ((Integer)obj);
            }
        }

        if (so.hasProperty("imageId")) {
            Object obj = so.getProperty("imageId");
            if (obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.imageId = Integer.parseInt(j.toString());
            } else if (obj!= null && obj instanceof Integer){
                this.imageId = ((Integer)obj);
            }
        }
    }


    /**
     * Returns the field for serializer index 0 to 7. The optional fields return
     * SoapPrimitive.NullSkip in place of null, while id, title and the raw link are returned as
     * they are. Any other index gives null.
     */
    public Object getProperty(int arg0) {
        if(arg0 == 0){
            return this.id;
        }
        if(arg0 == 1){
            return this.title;
        }
        if(arg0 == 2){
            return this.description== null ? SoapPrimitive.NullSkip : this.description;
        }
        if(arg0 == 3){
            return this.link;
        }
        if(arg0 == 4){
            return this.url== null ? SoapPrimitive.NullSkip : this.url;
        }
        if(arg0 == 5){
            return this.urlOpenType== null ? SoapPrimitive.NullSkip : this.urlOpenType;
        }
        if(arg0 == 6){
            return this.commonContentId== null ? SoapPrimitive.NullSkip : this.commonContentId;
        }
        if(arg0 == 7){
            return this.imageId== null ? SoapPrimitive.NullSkip : this.imageId;
        }
        return null;
    }

    /**
     * Must match the number of indices handled by getProperty and getPropertyInfo, so adding a
     * field means updating all three.
     */
    public int getPropertyCount() {
        return 8;
    }

    public void setProperty(int i, Object obj) {

    }

    /**
     * Describes each index with its wire name and type, all in the empty namespace. Index 3 is
     * named linkType while getProperty returns the raw link string there. Indices outside 0 to 7
     * leave info unchanged.
     */
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if(index == 0){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if(index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace = "";
        }
        if(index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "description";
            info.namespace = "";
        }
        if(index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "linkType";
            info.namespace = "";
        }
        if(index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "url";
            info.namespace = "";
        }
        if(index == 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "urlOpenType";
            info.namespace = "";
        }
        if(index == 6){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "commonContentId";
            info.namespace = "";
        }
        if(index == 7){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "imageId";
            info.namespace = "";
        }
    }
}
