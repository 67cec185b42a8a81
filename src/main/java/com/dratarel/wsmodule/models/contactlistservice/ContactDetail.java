/*
 * Maps one contact detail record between a SOAP response and public Java fields for ksoap2
 * KvmSerializable serialization. The response constructor looks up each of the thirteen properties
 * by name and copies it in when present. getProperty, getPropertyCount and getPropertyInfo expose
 * the same thirteen fields to the serializer by position, in alphabetical order with
 * contactDetailId at index 7. Those three methods must agree: the field getProperty returns for
 * index i must be the one whose name and type getPropertyInfo reports for i, and the count must
 * cover every handled index.
 */
package com.dratarel.wsmodule.models.contactlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * All fields start null and a field stays null when the response lacks that property or carries a
 * value of a type none of the branches accept.
 */
public class ContactDetail extends AttributeContainer implements KvmSerializable, Serializable {
    public Integer contactDetailId;
    public String type;
    public String phoneNumber;
    public String email;
    public String imAddress;
    public String addressPobox;
    public String addressExtra;
    public String addressStreet;
    public String addressLocality;
    public String addressRegion;
    public String addressPostalcode;
    public String addressCountry;
    public String url;

    public ContactDetail() { }

    /**
     * A null response leaves every field null, the same as the no-argument constructor; the
     * envelope argument is not read. Properties are matched by name, so their order in the
     * response does not matter, and any other property names are ignored.
     */
    public ContactDetail(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) return;
        // Throws ClassCastException if response is not a SoapObject; the cast to
        // AttributeContainer only narrows on the way there.
        SoapObject so = (SoapObject)(AttributeContainer)response;
        if (so.hasProperty("addressCountry")) {
            Object obj = so.getProperty("addressCountry");
            // The test is on the exact class, so a subclass of SoapPrimitive is not taken by this
            // branch and, not being a String, is not copied at all. A primitive's text comes from
            // toString, e.g. an addressCountry element with text DE sets addressCountry to "DE".
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // A null toString leaves the field at its earlier value, which is null on a
                // freshly built object.
                if(j.toString() != null)this.addressCountry = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressCountry = (String)obj;
            }
        }
        // Each remaining string property follows the same two-branch pattern as addressCountry,
        // each writing only its own field.
        if (so.hasProperty("addressExtra")) {
            Object obj = so.getProperty("addressExtra");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressExtra = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressExtra = (String)obj;
            }
        }
        if (so.hasProperty("addressLocality")) {
            Object obj = so.getProperty("addressLocality");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressLocality = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressLocality = (String)obj;
            }
        }
        if (so.hasProperty("addressPobox")) {
            Object obj = so.getProperty("addressPobox");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressPobox = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressPobox = (String)obj;
            }
        }
        if (so.hasProperty("addressPostalcode")) {
            Object obj = so.getProperty("addressPostalcode");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressPostalcode = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressPostalcode = (String)obj;
            }
        }
        if (so.hasProperty("addressRegion")) {
            Object obj = so.getProperty("addressRegion");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressRegion = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressRegion = (String)obj;
            }
        }
        if (so.hasProperty("addressStreet")) {
            Object obj = so.getProperty("addressStreet");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.addressStreet = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.addressStreet = (String)obj;
            }
        }
        // contactDetailId is the only numeric property, so its branches convert to Integer instead
        // of String.
        if (so.hasProperty("contactDetailId")) {
            Object obj = so.getProperty("contactDetailId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                // The primitive's text is parsed as a decimal int, e.g. "42" gives 42; text that
                // is not a valid int throws NumberFormatException out of the constructor.
                if(j.toString() != null)this.contactDetailId = Integer.parseInt(j.toString());
            }
            else if ( obj != null && obj instanceof Integer){
                this.contactDetailId = (Integer)obj;
            }
        }
        if (so.hasProperty("email")) {
            Object obj = so.getProperty("email");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.email = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.email = (String)obj;
            }
        }
        if (so.hasProperty("imAddress")) {
            Object obj = so.getProperty("imAddress");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.imAddress = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.imAddress = (String)obj;
            }
        }
        if (so.hasProperty("phoneNumber")) {
            Object obj = so.getProperty("phoneNumber");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.phoneNumber = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.phoneNumber = (String)obj;
            }
        }
        if (so.hasProperty("type")) {
            Object obj = so.getProperty("type");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.type = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.type = (String)obj;
            }
        }
        if (so.hasProperty("url")) {
            Object obj = so.getProperty("url");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null)this.url = j.toString();
            }
            else if ( obj != null && obj instanceof String){
                this.url = (String)obj;
            }
        }
    }

    /**
     * Returns the value at serializer position index, using the same index-to-field order as
     * getPropertyInfo. A null field is returned as the SoapPrimitive.NullSkip marker, so indexes 0
     * to 12 never yield null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return (this.addressCountry != null)? this.addressCountry : SoapPrimitive.NullSkip;

        if (index == 1)
            return (this.addressExtra != null)? this.addressExtra : SoapPrimitive.NullSkip;

        if (index == 2)
            return (this.addressLocality != null)? this.addressLocality : SoapPrimitive.NullSkip;

        if (index == 3)
            return (this.addressPobox != null)? this.addressPobox : SoapPrimitive.NullSkip;

        if (index == 4)
            return (this.addressPostalcode != null)? this.addressPostalcode : SoapPrimitive.NullSkip;

        if (index == 5)
            return (this.addressRegion != null)? this.addressRegion : SoapPrimitive.NullSkip;

        if (index == 6)
            return (this.addressStreet != null)? this.addressStreet : SoapPrimitive.NullSkip;

        // Index 7 returns the Integer itself, matching the INTEGER_CLASS type declared for it in
        // getPropertyInfo.
        if (index == 7)
            return (this.contactDetailId != null)? this.contactDetailId : SoapPrimitive.NullSkip;

        if (index == 8)
            return (this.email != null)? this.email : SoapPrimitive.NullSkip;

        if (index == 9)
            return (this.imAddress != null)? this.imAddress : SoapPrimitive.NullSkip;

        if (index == 10)
            return (this.phoneNumber != null)? this.phoneNumber : SoapPrimitive.NullSkip;

        if (index == 11)
            return (this.type != null)? this.type : SoapPrimitive.NullSkip;

        if (index == 12)
            return (this.url != null)? this.url : SoapPrimitive.NullSkip;

        // Any index outside 0 to 12, negative ones included, returns null.
        return null;
    }

    /**
     * Must equal the number of indexes handled above; raising it without adding a branch would
     * make getProperty return null for the new index.
     */
    @Override
    public int getPropertyCount() {
        return 13;
    }

    /**
     * Fills the caller's info with name, type and an empty namespace for index; the ht table is
     * not used. An index outside 0 to 12 leaves info exactly as passed in.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable ht, PropertyInfo info) {
        // The branches are separate if statements rather than else-if, but at most one can match a
        // given index.
        if (index == 0){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressCountry";
            info.namespace = "";
        }
        if (index == 1){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressExtra";
            info.namespace = "";
        }
        if (index == 2){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressLocality";
            info.namespace = "";
        }
        if (index == 3){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressPobox";
            info.namespace = "";
        }
        if (index == 4){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressPostalcode";
            info.namespace = "";
        }
        if (index == 5){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressRegion";
            info.namespace = "";
        }
        if (index == 6){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "addressStreet";
            info.namespace = "";
        }
        if (index == 7){
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "contactDetailId";
            info.namespace = "";
        }
        if (index == 8){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "email";
            info.namespace = "";
        }
        if (index == 9){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "imAddress";
            info.namespace = "";
        }
        if (index == 10){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "phoneNumber";
            info.namespace = "";
        }
        if (index == 11){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "type";
            info.namespace = "";
        }
        if (index == 12){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "url";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
