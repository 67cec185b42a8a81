/*
 * Holds device and application details and converts them to and from ksoap2 SOAP objects. The
 * two-argument constructor fills the fields from a received SoapObject, taking each named child
 * either as SoapPrimitive text or as a value of the expected type that was already converted. For
 * sending, getPropertyCount reports twelve indexed properties. For each index, getPropertyInfo
 * supplies the element name and type and getProperty supplies the value, so the two methods must
 * agree index by index. Each instance is a plain mutable holder with no shared state.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.MobilePlatform;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Element order on the wire follows property indices 0 to 11 as defined in getPropertyInfo, not
 * the field order here; for example deviceToken is index 6 and serialNumber index 7.
 */
public class RegistrationRequest extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Sent as its toString() text and read back through ApplicationType.fromString, so a value
     * only survives a round trip if those two agree.
     */
    private ApplicationType mobileApplication;
    private String brand;
    private String applicationVersion;
    private String platform;
    private String platformVersion;
    private String imei;
    /**
     * Private field with private accessors, so outside code cannot read or set it; it gets a value
     * only from the SoapObject constructor and is sent at index 6.
     */
    private String deviceToken;
    private String serialNumber;
    private String manufacturer;
    private String model;
    /**
     * Exchanged on the wire under the element name countryAlpha2, not countryAlpha.
     */
    private String countryAlpha;
    /**
     * Exchanged on the wire under the element name languageAlpha2, not languageAlpha.
     */
    private String languageAlpha;

    /**
     * Leaves every field null; callers fill it through the setters before sending.
     */
    public RegistrationRequest() {
    }

    public ApplicationType getMobileApplication() {
        return mobileApplication;
    }

    public String getBrand() {
        return brand;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    private String getDeviceToken() {
        return deviceToken;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getImei() {
        return imei;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getCountryAlpha() {
        return countryAlpha;
    }

    public String getLanguageAlpha() {
        return languageAlpha;
    }

    public void setMobileApplication(ApplicationType mobileApplication) {
        this.mobileApplication = mobileApplication;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    private void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCountryAlpha(String countryAlpha) {
        this.countryAlpha = countryAlpha;
    }

    public void setLanguageAlpha(String languageAlpha) {
        this.languageAlpha = languageAlpha;
    }

    /**
     * A null input returns with all fields null, and any input that is not a SoapObject throws
     * ClassCastException at the cast below. A child that is absent or null leaves its field null,
     * so a partly filled response gives a partly filled object.
     */
    public RegistrationRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) return;
        SoapObject obj = (SoapObject) soapObject;

        // Each block follows the same rule: SoapPrimitive text is converted from its string form,
        // an already-typed value is taken as is, and a value of any other type is ignored.
        if (obj.hasProperty("mobileApplication")) {
            Object j = obj.getProperty("mobileApplication");
            // getClass().equals is an exact class match, so an instance of a SoapPrimitive
            // subclass skips this branch and goes to the instanceof check instead.
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    mobileApplication = ApplicationType.fromString(j_cast.toString());
            } else if (j != null && j instanceof ApplicationType) {
                mobileApplication = (ApplicationType) j;
            }
        }

        if (obj.hasProperty("brand")) {
            Object j = obj.getProperty("brand");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    brand = j_cast.toString();
            } else if (j != null && j instanceof String) {
                brand = (String) j;
            }
        }

        if (obj.hasProperty("applicationVersion")) {
            Object j = obj.getProperty("applicationVersion");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    applicationVersion = j_cast.toString();
            } else if (j != null && j instanceof String) {
                applicationVersion = (String) j;
            }
        }

        if (obj.hasProperty("platform")) {
            Object j = obj.getProperty("platform");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    platform = j_cast.toString();
            } else if (j != null && j instanceof MobilePlatform) {
                platform = (String) j;
            }
        }

        if (obj.hasProperty("platformVersion")) {
            Object j = obj.getProperty("platformVersion");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    platformVersion = j_cast.toString();
            } else if (j != null && j instanceof String) {
                platformVersion = (String) j;
            }
        }

        if (obj.hasProperty("imei")) {
            Object j = obj.getProperty("imei");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    imei = j_cast.toString();
            } else if (j != null && j instanceof String) {
                imei = (String) j;
            }
        }

        if (obj.hasProperty("deviceToken")) {
            Object j = obj.getProperty("deviceToken");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    deviceToken = j_cast.toString();
            } else if (j != null && j instanceof String) {
                deviceToken = (String) j;
            }
        }

        if (obj.hasProperty("serialNumber")) {
            Object j = obj.getProperty("serialNumber");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    serialNumber = j_cast.toString();
            } else if (j != null && j instanceof String) {
                serialNumber = (String) j;
            }
        }

        if (obj.hasProperty("manufacturer")) {
            Object j = obj.getProperty("manufacturer");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    manufacturer = j_cast.toString();
            } else if (j != null && j instanceof String) {
                manufacturer = (String) j;
            }
        }

        if (obj.hasProperty("model")) {
            Object j = obj.getProperty("model");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    model = j_cast.toString();
            } else if (j != null && j instanceof String) {
                model = (String) j;
            }
        }

        // The lookup uses the wire name with the 2 suffix, so a child named countryAlpha would not
        // be read.
        if (obj.hasProperty("countryAlpha2")) {
            Object j = obj.getProperty("countryAlpha2");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    countryAlpha = j_cast.toString();
            } else if (j != null && j instanceof String) {
                countryAlpha = (String) j;
            }
        }

        // Same wire name rule as countryAlpha2: only a child named languageAlpha2 fills
        // languageAlpha.
        if (obj.hasProperty("languageAlpha2")) {
            Object j = obj.getProperty("languageAlpha2");
            if (j != null && j.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j_cast = (SoapPrimitive) j;
                if (j_cast.toString() != null)
                    languageAlpha = j_cast.toString();
            } else if (j != null && j instanceof String) {
                languageAlpha = (String) j;
            }
        }
    }

    /**
     * Unset fields at indices 0, 1, 3, 6, 7, 8 and 9 yield the SoapPrimitive.NullSkip marker
     * instead of null. Indices 2, 4, 5, 10 and 11 return the field directly, null included. Any
     * index outside 0 to 11 returns null.
     */
    @Override
    public Object getProperty(int propertyIndex) {
        if (propertyIndex == 0) {
            // The enum goes out as its toString() text, which matches the STRING_CLASS type
            // declared for index 0 in getPropertyInfo.
            return mobileApplication != null ? mobileApplication.toString() : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 1) {
            return brand != null ? brand : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 2) {
            return applicationVersion;
        }
        if (propertyIndex == 3) {
            return platform != null ? platform : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 4) {
            return platformVersion;
        }
        if (propertyIndex == 5) {
            return serialNumber;
        }
        if (propertyIndex == 6) {
            return deviceToken != null ? deviceToken : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 7) {
            return serialNumber != null ? serialNumber : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 8) {
            return manufacturer != null ? manufacturer : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 9) {
            return model != null ? model : SoapPrimitive.NullSkip;
        }
        if (propertyIndex == 10) {
            return countryAlpha;
        }
        if (propertyIndex == 11) {
            return languageAlpha;
        }
        return null;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }

    /**
     * Sets the name and type for one index. All twelve properties are strings with an empty
     * namespace. An index outside 0 to 11 leaves info untouched, so the caller sees whatever it
     * held before.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo info) {
        if (propertyIndex == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "mobileApplication";
            info.namespace = "";
        }

        if (propertyIndex == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "brand";
            info.namespace = "";
        }

        if (propertyIndex == 2) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "applicationVersion";
            info.namespace = "";
        }

        if (propertyIndex == 3) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "platform";
            info.namespace = "";
        }

        if (propertyIndex == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "platformVersion";
            info.namespace = "";
        }

        if (propertyIndex == 5) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "imei";
            info.namespace = "";
        }

        if (propertyIndex == 6) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "deviceToken";
            info.namespace = "";
        }

        if (propertyIndex == 7) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "serialNumber";
            info.namespace = "";
        }

        if (propertyIndex == 8) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "manufacturer";
            info.namespace = "";
        }

        if (propertyIndex == 9) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "model";
            info.namespace = "";
        }

        if (propertyIndex == 10) {
            info.type = PropertyInfo.STRING_CLASS;
            // The wire name differs from the field name; the constructor looks up the same
            // countryAlpha2 name, so the two stay in step.
            info.name = "countryAlpha2";
            info.namespace = "";
        }

        if (propertyIndex == 11) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "languageAlpha2";
            info.namespace = "";
        }

    }

    @Override
    public int getPropertyCount() {
        // This count must match the indices that getProperty and getPropertyInfo handle (0 to 11);
        // if it is raised without adding cases, the extra indices have no name or value.
        return 12;
    }
}
