package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class NewsletterElement extends AttributeContainer implements KvmSerializable, Serializable {

    private String title;
    private ContentType contentType;
    private String content;
    private String copyright;

    public NewsletterElement() {

    }

    public String getTitle() {
        return this.title;
    }

    public ContentType getContentType() {
        return this.contentType;
    }

    public String getContent() {
        return this.content;
    }

    public String getCopyright() {
        return this.copyright;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Each field is set only when its property exists and holds either a SoapPrimitive, whose text
     * is used, or a value already of the field's type. Anything else leaves the field null.
     */
    NewsletterElement(Object v, ExtendedSoapSerializationEnvelope envelope) {
        if (v == null) return;
        SoapObject so = (SoapObject)(AttributeContainer)v;

        if (so.hasProperty("title")) {
            Object obj = so.getProperty("title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString() != null)
                    this.title = j.toString();
            }
            else if (obj != null && obj instanceof String) {
                this.title = (String)obj;
            }
        }

        // Text from a SoapPrimitive goes through ContentType.fromString, while a ready ContentType
        // object is stored directly.
        if (so.hasProperty("contentType")) {
            Object obj = so.getProperty("contentType");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null)
                    this.contentType = ContentType.fromString(j.toString());
            }
            else if (obj != null && obj instanceof ContentType) {
                this.contentType = (ContentType)obj;
            }
        }

        if (so.hasProperty("content")) {
            Object obj = so.getProperty("content");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if (j.toString() != null)
                    this.content = j.toString();
            }
            else if (obj != null && obj instanceof String) {
                this.content = (String)obj;
            }
        }

        if (so.hasProperty("copyright")) {
            Object obj = so.getProperty("copyright");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive)obj;
                if (j.toString() != null)
                    this.copyright = j.toString();
            }
            else if (obj != null && obj instanceof String) {
                this.copyright = (String)obj;
            }
        }
    }

    @Override
    public Object getProperty(int arg0) {
        if(arg0 == 0){
            return (title == null ? SoapPrimitive.NullSkip : title);
        }
        if(arg0 == 1){
            // Writes the enum through toString, matching the STRING_CLASS type that
            // getPropertyInfo declares for index 1.
            return (contentType != null ? contentType.toString() : SoapPrimitive.NullSkip);
        }
        if(arg0 == 2){
            return content;
        }
        if(arg0 == 3){
            return (copyright == null ? SoapPrimitive.NullSkip : copyright);
        }


        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the four indices handled by getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void setProperty(int i, Object obj) {

    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        if (index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace = "";
        }
        if(index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "contentType";
            info.namespace = "";
        }
        if(index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "content";
            info.namespace = "";
        }
        if(index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "copyright";
            info.namespace = "";
        }
    }

}
