/*
 * Records one visit to a coupon: the coupon id, the retailer shop, how the coupon was viewed and
 * when. The package-private SOAP constructor reads four named properties and turns text from a
 * SoapPrimitive into each field's type with parseInt, ViewType.fromString or
 * Helper.ConvertFromWebService, or takes an already typed value as is. On output, getProperty and
 * getPropertyInfo share the index order couponId, retailerShopId, view, dateAndTime, and the view
 * type is sent as a string. On the wire the view type is named "view", not viewType.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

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

public class CouponVisit extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Coupon ID.
     */
    private String couponId;

    /**
     * Retailer shop ID.
     */
    private Integer retailerShopId;

    /**
     * View type.
     */
    private ViewType viewType;

    /**
     * Date and time.
     */
    private Date dateAndTime = null;

    /**
     * Default constructor.
     */
    public CouponVisit(){
        super();
    }

    /**
     * Constructor from a SOAP object.
     */
    CouponVisit(Object o, ExtendedSoapSerializationEnvelope soapEnvelope) {
        // Null input keeps every field null; anything other than a SoapObject fails the cast.
        if (o == null) {
            return;
        }

        SoapObject soapArrayObject = (SoapObject) o;

        if (soapArrayObject.hasProperty("couponId")) {

            Object obj = soapArrayObject.getProperty("couponId");
            // Each property follows the same pattern: an exact SoapPrimitive is converted from its
            // text, an instance of the field type is taken directly, and anything else leaves the
            // field null.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    this.couponId = j.toString();
                }
            }
            else if (obj != null && obj instanceof String){
                this.couponId = ((String)obj);
            }
        }


        if (soapArrayObject.hasProperty("retailerShopId")) {

            Object obj = soapArrayObject.getProperty("retailerShopId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // Throws NumberFormatException on text that is not a plain integer.
                    this.retailerShopId = Integer.parseInt(j.toString());
                }
            }
            else if (obj != null && obj instanceof Integer){
                this.retailerShopId = (Integer)obj;
            }

        }

        // The response names this property "view", which differs from the field name viewType.
        if (soapArrayObject.hasProperty("view")) {

            Object obj = soapArrayObject.getProperty("view");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive) obj;
                if(j.toString() != null) {
                    // How the text is converted is up to ViewType.fromString, and its result is
                    // stored as returned.
                    this.viewType = ViewType.fromString(j.toString());
                }
            }
            else if (obj != null && obj instanceof ViewType){
                this.viewType = (ViewType)obj;
            }

        }

        if (soapArrayObject.hasProperty("dateAndTime")) {

            Object obj = soapArrayObject.getProperty("dateAndTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j =(SoapPrimitive)obj;
                if(j.toString()!=null) {
                    // Parsing the timestamp text is left to Helper.ConvertFromWebService, and its
                    // result becomes dateAndTime.
                    this.dateAndTime  = Helper.ConvertFromWebService(j.toString());
                }
            }
            else if (obj != null && obj instanceof Date){
                this.dateAndTime = (Date) obj;
            }

        }
    }

    /**
     * Get coupon ID.
     * @return Coupon ID.
     */
    public String getCouponId() {
        return couponId;
    }

    /**
     * Get retailer shop ID.
     * @return Retailer shop ID.
     */
    public Integer getRetailerShopId() {
        return retailerShopId;
    }

    /**
     * Get view type.
     * @return View type.
     */
    public ViewType getViewType() {
        return viewType;
    }

    /**
     * Get date and time.
     * @return Date and time.
     */
    public Date getDateAndTime() {
        return dateAndTime;
    }

    /**
     * Set coupon ID.
     * @param couponId Coupon ID.
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Set retailer shop ID.
     * @param retailerShopId Retailer shop ID.
     */
    void setRetailerShopId(Integer retailerShopId) {
        // Package-private, like setDateAndTime, so only code in this package can set the shop and
        // the time.
        this.retailerShopId = retailerShopId;
    }

    /**
     * Set view type.
     * @param viewType View type.
     */
    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Set date and time.
     * @param dateAndTime Date and time.
     */
    void setDateAndTime(Date dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    @Override
    public Object getProperty(int i) {
        switch(i) {
            case 0:
                return this.couponId;
            case 1:
                return this.retailerShopId;
            case 2:
                // The view type is sent as its toString text and a null one as the NullSkip
                // marker, while couponId and retailerShopId are returned as plain null.
                return this.viewType != null ? this.viewType.toString() : SoapPrimitive.NullSkip;
            case 3:
            {
                // The Date object itself is returned without being formatted here; a null date
                // becomes NullSkip.
                return this.dateAndTime != null ? this.dateAndTime : SoapPrimitive.NullSkip;
            }
        }
        // Indexes outside 0 to 3 yield null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }


    @Override
    public void setProperty(int i, Object o) {
        // do nothing
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {

        // Indexes outside 0 to 3 leave propertyInfo unchanged.
        if(index==0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "couponId";
            propertyInfo.namespace = "";
        }
        if(index==1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "retailerShopId";
            propertyInfo.namespace = "";
        }
        if(index==2) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "view";
            propertyInfo.namespace = "";
        }
        if(index==3) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "dateAndTime";
            propertyInfo.namespace = "";
        }
    }
}
