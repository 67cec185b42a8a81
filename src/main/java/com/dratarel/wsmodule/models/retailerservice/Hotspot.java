/*
 * Holds one hotspot record for SOAP exchange through ksoap2: a location with GPS coordinates,
 * beacon details and a radius with its unit. The parsing constructor reads named properties from a
 * SoapObject into typed fields. getProperty, getPropertyCount and getPropertyInfo expose the same
 * ten fields by index when the object is written out. Index order must stay the same across all
 * three. Incoming values are filled by the parsing constructor, not through setProperty.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Hotspot extends AttributeContainer implements KvmSerializable {
    private Integer id;
    private Integer retailerSubsidiaryCountryId;
    private String name;
    /**
     * Coordinates are kept as BigDecimal, so the digits received are held exactly, with no binary
     * rounding; they go back out as text.
     */
    private BigDecimal gpsLongitude;
    private BigDecimal gpsLatitude;
    private String beaconUUID;

    private Integer beaconProtocolMinVersion;
    private Integer beaconProtocolMaxVersion;
    /**
     * The number alone has no unit; it is read together with radiusUnit.
     */
    private BigDecimal radius;
    private RadiusUnitType radiusUnit;

    /**
     * Leaves every field null. Callers use this and the setters to build a hotspot to send.
     */
    public Hotspot() {
        //DEFAULT CTOR!
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRetailerSubsidiaryCountryId() {
        return retailerSubsidiaryCountryId;
    }

    public void setRetailerSubsidiaryCountryId(Integer retailerSubsidiaryCountryId) {
        this.retailerSubsidiaryCountryId = retailerSubsidiaryCountryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(BigDecimal gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public BigDecimal getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(BigDecimal gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getBeaconUUID() {
        return beaconUUID;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUUID = beaconUUID;
    }

    public Integer getBeaconProtocolMinVersion() {
        return beaconProtocolMinVersion;
    }

    public void setBeaconProtocolMinVersion(Integer beaconProtocolMinVersion) {
        this.beaconProtocolMinVersion = beaconProtocolMinVersion;
    }

    public Integer getBeaconProtocolMaxVersion() {
        return beaconProtocolMaxVersion;
    }

    public void setBeaconProtocolMaxVersion(Integer beaconProtocolMaxVersion) {
        this.beaconProtocolMaxVersion = beaconProtocolMaxVersion;
    }

    public BigDecimal getRadius() {
        return radius;
    }

    public void setRadius(BigDecimal radius) {
        this.radius = radius;
    }

    public RadiusUnitType getRadiusUnit() {
        return radiusUnit;
    }

    public void setRadiusUnit(RadiusUnitType radiusUnit) {
        this.radiusUnit = radiusUnit;
    }

    /**
     * A null soapObject leaves every field null. Any other value must be a SoapObject or the cast
     * throws ClassCastException. Each property is optional, and a missing or null property leaves
     * its field null.
     */
    public Hotspot(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {

        if (soapObject == null)
            return;

        SoapObject soapObj = (SoapObject) soapObject;
        // Each field follows the same pattern. A SoapPrimitive value is parsed from its text, and
        // a value already of the field's Java type is taken as is. Any other type is ignored. Text
        // such as "12" becomes 12, while "12.0" or "" makes Integer.parseInt throw
        // NumberFormatException out of the constructor.
        if (soapObj.hasProperty("id")) {
            Object j = soapObj.getProperty("id");
            // getClass().equals matches SoapPrimitive exactly, so an instance of a subclass would
            // not take this branch.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if(j2.toString() != null)
                    this.id = Integer.parseInt(j2.toString());
            }
            else if (j != null && j instanceof Integer) {
                this.id = (Integer) j;
            }
        }
        if (soapObj.hasProperty("retailerSubsidiaryCountryId")) {
            Object j = soapObj.getProperty("retailerSubsidiaryCountryId");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.retailerSubsidiaryCountryId = Integer.parseInt(j2.toString());
            }
            else if (j != null && j instanceof Integer) {
                this.retailerSubsidiaryCountryId = (Integer) j;
            }
        }
        if (soapObj.hasProperty("name")) {
            Object j = soapObj.getProperty("name");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 = (SoapPrimitive) j;
                if(j2.toString() != null)
                    this.name = j2.toString();
            }
            else if (j != null && j instanceof String) {
                this.name = (String) j;
            }
        }
        if (soapObj.hasProperty("gpsLongitude")) {
            Object j = soapObj.getProperty("gpsLongitude");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                // new BigDecimal keeps the scale of the text, so "11.5750" stays 11.5750.
                // Non-numeric text throws NumberFormatException.
                if(j2.toString() != null)
                    this.gpsLongitude = new BigDecimal(j2.toString());
            }
            else if (j != null && j instanceof BigDecimal) {
                this.gpsLongitude = (BigDecimal) j;
            }
        }
        if (soapObj.hasProperty("gpsLatitude")) {
            Object j = soapObj.getProperty("gpsLatitude");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.gpsLatitude = new BigDecimal(j2.toString());
            }
            else if (j != null && j instanceof BigDecimal) {
                this.gpsLatitude = (BigDecimal) j;
            }
        }
        // The UUID is stored as the raw text, with no format check.
        if (soapObj.hasProperty("beaconUUID")) {
            Object j = soapObj.getProperty("beaconUUID");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.beaconUUID = j2.toString();
            }
            else if (j != null && j instanceof String) {
                this.beaconUUID = (String) j;
            }
        }

        // Parsed the same way as id. The constructor does not compare it with
        // beaconProtocolMaxVersion.
        if (soapObj.hasProperty("beaconProtocolMinVersion")) {
            Object j = soapObj.getProperty("beaconProtocolMinVersion");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.beaconProtocolMinVersion = Integer.parseInt(j2.toString());
            }
            else if (j != null && j instanceof Integer) {
                this.beaconProtocolMinVersion = (Integer) j;
            }
        }

        if (soapObj.hasProperty("beaconProtocolMaxVersion")) {
            Object j = soapObj.getProperty("beaconProtocolMaxVersion");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.beaconProtocolMaxVersion = Integer.parseInt(j2.toString());
            }
            else if (j != null && j instanceof Integer) {
                this.beaconProtocolMaxVersion = (Integer) j;
            }
        }

        if (soapObj.hasProperty("radius")) {
            Object j = soapObj.getProperty("radius");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.radius = new BigDecimal(j2.toString());
            }
            else if (j != null && j instanceof BigDecimal) {
                this.radius = (BigDecimal) j;
            }
        }

        // The text is mapped through RadiusUnitType.fromString. Unmatched text such as "meter" or
        // "FEET" leaves radiusUnit null instead of throwing.
        if (soapObj.hasProperty("radiusUnit")) {
            Object j = soapObj.getProperty("radiusUnit");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j2 =(SoapPrimitive) j;
                if(j2.toString() != null)
                    this.radiusUnit = RadiusUnitType.fromString(j2.toString());
            }
            else if (j != null && j instanceof RadiusUnitType) {
                this.radiusUnit = (RadiusUnitType) j;
            }
        }
    }

    /**
     * Index order 0 to 9 must match getPropertyInfo. Any other index returns null. Indices 0 to 2
     * return the field even when it is null, while 3 to 9 return the SoapPrimitive.NullSkip marker
     * in place of null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            return id;
        }
        if (propertyIndex == 1) {
            return retailerSubsidiaryCountryId;
        }
        if (propertyIndex == 2) {
            return name;
        }
        if (propertyIndex == 3) {
            // Decimals are sent as text to match the STRING_CLASS type declared for them. For
            // example, 11.5750 is sent as "11.5750".
            return gpsLongitude != null ? gpsLongitude.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4) {
            return gpsLatitude != null? gpsLatitude.toString(): SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 5) {
            return beaconUUID != null? beaconUUID: SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 6) {
            return beaconProtocolMinVersion != null? beaconProtocolMinVersion: SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 7) {
            return beaconProtocolMaxVersion != null? beaconProtocolMaxVersion: SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 8) {
            return radius != null ? radius.toString() : SoapPrimitive.NullSkip;
        }

        if (propertyIndex == 9) {
            // toString gives the constant name, such as "KILOMETER", which is the same text
            // fromString reads back. The numeric code is not sent.
            return radiusUnit != null? radiusUnit.toString(): SoapPrimitive.NullSkip;
        }

        return null;
    }

    @Override
    public int getPropertyCount() {
        // This must equal the number of indices handled in getProperty and getPropertyInfo. Adding
        // a field means updating all three.
        return 10;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {

            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "id";
            info.namespace = "";
        }
        if (propertyIndex == 1) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "retailerSubsidiaryCountryId";
            info.namespace = "";
        }
        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "name";
            info.namespace = "";
        }
        if (propertyIndex == 3) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gpsLongitude";
            info.namespace = "";
        }
        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "gpsLatitude";
            info.namespace = "";
        }

        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "beaconUUID";
            info.namespace = "";
        }

        if (propertyIndex == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "beaconProtocolMinVersion";
            info.namespace = "";
        }

        if (propertyIndex == 7) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "beaconProtocolMaxVersion";
            info.namespace = "";
        }

        if (propertyIndex == 8) {

            info.type = PropertyInfo.STRING_CLASS;
            info.name = "radius";
            info.namespace = "";
        }
        if (propertyIndex == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "radiusUnit";
            info.namespace = "";
        }
    }

    /**
     * Ignores its arguments. Incoming data is decoded only by the parsing constructor.
     */
    @Override
    public void setProperty(int arg0, Object arg1) {}
}
