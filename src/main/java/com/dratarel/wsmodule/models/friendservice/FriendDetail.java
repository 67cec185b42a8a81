/*
 * Extends the friend model from the shopping-list service with a birth date, contact and address
 * details and a list of used apps, and maps them to and from a ksoap2 SOAP object. The parsing
 * constructor lets the parent read its own fields first, then reads each extra field from a
 * same-named child when one is present. For output, this class's seven properties sit after the
 * parent's: their indices start at super.getPropertyCount(), and any lower index is passed on to
 * the parent.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.shoppinglistservice.VpFriend;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * FriendDetail model for FriendService
 *
 */
public class FriendDetail extends VpFriend implements KvmSerializable, Serializable
{

    private Date birthDate;

    private String phoneNumber;

    private String street;

    private String postalCode;

    private String countryCode;

    private String city;

    /**
     * Stays null unless it is set or a usedApps child is present; no default list is created here,
     * unlike the updates field of SyncRequest.
     */
    private UsedApps usedApps;

    public Date getBirthDate()
    {
        return birthDate;
    }

    public void setBirthDate(Date newBirthDate)
    {
        birthDate = newBirthDate;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String newPhoneNumber)
    {
        phoneNumber = newPhoneNumber;
    }

    public String getStreet()
    {
        return street;
    }

    public void setStreet(String newStreet)
    {
        street = newStreet;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public void setPostalCode(String newPostalCode)
    {
        postalCode = newPostalCode;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String newCountryCode)
    {
        countryCode = newCountryCode;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String newCity)
    {
        city = newCity;
    }

    public UsedApps getUsedApps()
    {
        return usedApps;
    }

    public void setUsedApps(UsedApps newUsedApps)
    {
        usedApps = newUsedApps;
    }

    /**
     * Leaves every field added in this class null.
     */
    public FriendDetail()
    {
        super();
    }

    public FriendDetail(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        // The parent constructor receives the same obj first, null included, so inherited fields
        // are read before the ones below, and a null obj leaves the added fields null.
        super(obj, envelope);
        if (obj == null)
        {
            return;
        }
        // Both casts throw ClassCastException when obj is not a SoapObject.
        AttributeContainer inObj = (AttributeContainer) obj;
        SoapObject soapObject = (SoapObject) inObj;
        if (soapObject.hasProperty("birthDate"))
        {
            Object property = soapObject.getProperty("birthDate");
            // A SoapPrimitive's text is converted by Helper.ConvertFromWebService; a value already
            // typed as Date is used directly, and anything else leaves birthDate null.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    birthDate = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if (property != null && property instanceof Date)
            {
                birthDate = (Date) property;
            }
        }

        if (soapObject.hasProperty("phoneNumber"))
        {
            Object property = soapObject.getProperty("phoneNumber");
            // phoneNumber, street, postalCode, countryCode and city all follow this pattern: the
            // exact SoapPrimitive class gives its text, an existing String is taken as is, and any
            // other type leaves the field null.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    phoneNumber = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                phoneNumber = (String) property;
            }
        }

        if (soapObject.hasProperty("street"))
        {
            Object property = soapObject.getProperty("street");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    street = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                street = (String) property;
            }
        }

        if (soapObject.hasProperty("postalCode"))
        {
            Object property = soapObject.getProperty("postalCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    postalCode = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                postalCode = (String) property;
            }
        }

        if (soapObject.hasProperty("countryCode"))
        {
            Object property = soapObject.getProperty("countryCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    countryCode = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                countryCode = (String) property;
            }
        }

        if (soapObject.hasProperty("city"))
        {
            Object property = soapObject.getProperty("city");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                {
                    city = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                city = (String) property;
            }
        }

        if (soapObject.hasProperty("usedApps"))
        {
            Object property = soapObject.getProperty("usedApps");

            // The child, even a null one, goes straight to the UsedApps constructor without a type
            // check here.
            usedApps = new UsedApps(property, envelope);
        }
    }

    public Object getProperty(int propertyIndex)
    {
        // Own indices are offsets from the parent's count; if the parent reports 5 properties,
        // birthDate is index 5, city 10 and usedApps 11, and indices 0 to 4 fall through to
        // super.getProperty.
        int superIndexCount = super.getPropertyCount();

        if (propertyIndex == superIndexCount + 0)
        {
            // Returned as is, so a null birthDate comes back as null rather than NullSkip.
            return birthDate;
        }
        if (propertyIndex == superIndexCount + 1)
        {
            // A null string becomes NullSkip so the unset field is marked rather than sent as a
            // value; the same holds for the fields through city, and for usedApps.
            return phoneNumber == null ? SoapPrimitive.NullSkip : phoneNumber;
        }
        if (propertyIndex == superIndexCount + 2)
        {
            return street == null ? SoapPrimitive.NullSkip : street;
        }
        if (propertyIndex == superIndexCount + 3)
        {
            return postalCode == null ? SoapPrimitive.NullSkip : postalCode;
        }
        if (propertyIndex == superIndexCount + 4)
        {
            return countryCode == null ? SoapPrimitive.NullSkip : countryCode;
        }
        if (propertyIndex == superIndexCount + 5)
        {
            return city == null ? SoapPrimitive.NullSkip : city;
        }
        if (propertyIndex == superIndexCount + 6)
        {
            return usedApps == null ? SoapPrimitive.NullSkip : usedApps;
        }
        // Indices below superIndexCount, and any index past the last own offset, are answered by
        // the parent.
        return super.getProperty(propertyIndex);
    }

    public int getPropertyCount()
    {
        // Parent count plus the seven fields above; adding a field here needs a new offset in both
        // getProperty and getPropertyInfo.
        return super.getPropertyCount() + 7;
    }

    public void getPropertyInfo(int propertyIndex, Hashtable hashtable, PropertyInfo propertyInfo)
    {
        // Uses the same offsets as getProperty so names and values stay paired; birthDate is
        // declared as a string, the text form that the parsing constructor converts from.
        int superIndexCount = super.getPropertyCount();

        if (propertyIndex == superIndexCount + 0)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "birthDate";
            propertyInfo.namespace = "";
        }

        if (propertyIndex == superIndexCount + 1)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "phoneNumber";
            propertyInfo.namespace = "";
        }

        if (propertyIndex == superIndexCount + 2)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "street";
            propertyInfo.namespace = "";
        }
        if (propertyIndex == superIndexCount + 3)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "postalCode";
            propertyInfo.namespace = "";
        }
        if (propertyIndex == superIndexCount + 4)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "countryCode";
            propertyInfo.namespace = "";
        }
        if (propertyIndex == superIndexCount + 5)
        {
            propertyInfo.type = PropertyInfo.STRING_CLASS;
            propertyInfo.name = "city";
            propertyInfo.namespace = "";
        }
        if (propertyIndex == superIndexCount + 6)
        {
            // Declared as a vector type, matching the usedApps object returned at the same offset.
            propertyInfo.type = PropertyInfo.VECTOR_CLASS;
            propertyInfo.name = "usedApps";
            propertyInfo.namespace = "";
        }

        // Runs for every index, own offsets included, after the fields above have been set, so
        // whatever the parent's getPropertyInfo writes for that index is applied last.
        super.getPropertyInfo(propertyIndex, hashtable, propertyInfo);
    }

    public void setProperty(int index, Object value)
    {
    }
}
