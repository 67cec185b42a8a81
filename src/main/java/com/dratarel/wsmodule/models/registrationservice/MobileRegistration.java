/*
 * Carries mobile registration data (a username, a password, a numeric id and a user id) between
 * SOAP messages and the app. On the wire, the username and password use the element names u and p
 * in both the constructor and getPropertyInfo. Outside this class, values come in only through the
 * package-private constructor from a received node, because the setters are private. getProperty
 * then returns them at indexes 0 to 3 for sending.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * The type Mobile registration.
 */
public class MobileRegistration extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Read and sent under the element name u.
     */
    private String username;
    /**
     * Read and sent under the element name p.
     */
    private String password;
    private Integer id;
    /**
     * Boxed, so it can be null when the element is missing. The private setter takes an int and
     * boxes it.
     */
    private Integer userId;

    /**
     * Instantiates a new Mobile registration.
     */
    public MobileRegistration() {
        // Default constructor
    }

    /**
     * Gets username.
     *
     * @return the username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets password.
     *
     * @return the password
     */
    public String getPassword() {
        return password;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public Integer getUserId() {
        return userId;
    }

    private void setUsername(String username) {
        this.username = username;
    }

    private void setPassword(String password) {
        this.password = password;
    }

    private void setId(Integer id) {
        this.id = id;
    }

    /**
     * Takes a primitive int, so this setter can never store null.
     */
    private void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Instantiates a new Mobile registration.
     *
     * @param soapObject                the soap object
     * @param soapSerializationEnvelope the soap serialization envelope
     */
    MobileRegistration(Object soapObject, ExtendedSoapSerializationEnvelope soapSerializationEnvelope) {
        // A null node leaves every field null.
        if (soapObject == null) {
            return;
        }
        SoapObject root = (SoapObject) soapObject;

        // Reads u, the wire name for the username.
        if (root.hasProperty("u")) {
            Object property = (Object) root.getProperty("u");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.username = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.username = (String) property;
            }
        }
        // Reads p, the wire name for the password, and keeps the text as received.
        if (root.hasProperty("p")) {
            Object property = (Object) root.getProperty("p");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.password = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                this.password = (String) property;
            }
        }
        if (root.hasProperty("id")) {
            Object property = (Object) root.getProperty("id");
            // Text such as "7" parses to 7, and non-numeric text makes parseInt throw
            // NumberFormatException.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.id = (Integer) property;
            }
        }
        // Parsed the same way as id; without a userId element the field stays null.
        if (root.hasProperty("userId")) {
            Object property = (Object) root.getProperty("userId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    this.userId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                this.userId = (Integer) property;
            }
        }
    }

    @Override
    public Object getProperty(int i) {
        // username, password and id are replaced by SoapPrimitive.NullSkip when null. userId at
        // index 3 is returned as it is, even when null.
        if (i == 0) return username == null ? SoapPrimitive.NullSkip : username;
        else if (i == 1) return password == null ? SoapPrimitive.NullSkip : password;
        else if (i == 2) return id == null ? SoapPrimitive.NullSkip : id;
        else if (i == 3) return userId;

        // Indexes outside 0 to 3 return null.
        return null;
    }

    @Override
    public void setProperty(int i, Object o) {
        // Not needed.
    }

    @Override
    public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Uses the wire names u and p, matching what the constructor reads.
        if (i == 0) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "u";
            propertyInfo.namespace = "";
        }
        if (i == 1) {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "p";
            propertyInfo.namespace = "";
        }
        if (i == 2) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "id";
            propertyInfo.namespace = "";
        }
        if (i == 3) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "userId";
            propertyInfo.namespace = "";
        }
    }

    @Override
    public int getPropertyCount() {
        // Four properties, counted whether or not the fields are null.
        return 4;
    }
}
