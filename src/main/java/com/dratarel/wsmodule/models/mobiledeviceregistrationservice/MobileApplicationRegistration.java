/*
 * Carries login credentials plus registration and user ids between Java code and a ksoap2
 * SoapObject. The setters or the package-private wrapping constructor fill the fields. The
 * serializer then walks indexes 0 to 3 through getPropertyCount, getProperty and getPropertyInfo,
 * which must list username, password, registrationId and userId in that same order. Integer fields
 * are boxed so an absent value can be told apart from zero.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class MobileApplicationRegistration extends AttributeContainer implements KvmSerializable, Serializable {
    private String username;
    private String password;
    private Integer registrationId;
    private Integer userId;

    public MobileApplicationRegistration() {
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Unboxes the stored id and returns -1 when none was set or parsed, so callers cannot tell a
     * real id of -1 from an absent one.
     */
    public int getRegistrationId() {
        if (registrationId != null) {
            return registrationId.intValue();
        }

        return -1;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The int argument is autoboxed, so this setter can never clear the id back to null.
     */
    public void setRegistrationId(int registrationId) {
        this.registrationId = registrationId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Package-private, so only code in this package builds it from a parsed SoapObject. A null
     * wrapped leaves all fields null, and a non-SoapObject throws ClassCastException. Properties
     * missing from the object keep their null value.
     */
    MobileApplicationRegistration(Object wrapped, ExtendedSoapSerializationEnvelope cached) {
        if (wrapped == null) {
            return;
        }
        SoapObject soap = (SoapObject) wrapped;

        if (soap.hasProperty("username")) {
            Object obj = soap.getProperty("username");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    username = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                username = (String) obj;
            }
        }

        if (soap.hasProperty("password")) {
            Object obj = soap.getProperty("password");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    password = primitive.toString();
                }
            } else if (obj != null && obj instanceof String) {
                password = (String) obj;
            }
        }

        if (soap.hasProperty("registrationId")) {
            Object obj = soap.getProperty("registrationId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on non-numeric text such as
                    // "12a", which aborts construction; "42" yields 42.
                    registrationId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                registrationId = (Integer) obj;
            }
        }

        if (soap.hasProperty("userId")) {
            Object obj = soap.getProperty("userId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Same parsing as registrationId, so a malformed user id also throws.
                    userId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                userId = (Integer) obj;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            return username;
        }
        if (index == 1) {
            return password;
        }
        if (index == 2) {
            // A null registrationId is returned as null here, whereas an unset userId below
            // becomes NullSkip.
            return registrationId;
        }
        if (index == 3) {
            // an unset user id is left out of the serialized request
            return userId != null ? userId : SoapPrimitive.NullSkip;
        }
        // Any index outside 0 to 3 gives null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the four indexes handled in getProperty and getPropertyInfo; raising it
        // without adding a case there yields null values and blank property info.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "username";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "password";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "registrationId";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "userId";
            info.namespace = "";
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
