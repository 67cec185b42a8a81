/*
 * Carries a user's profile between SOAP and Java: email, title, name, address and birthday. The
 * two-argument constructor looks up each named child in a SoapObject and converts its text. Most
 * values go straight into strings, title goes through Title.fromString and birthday through
 * Helper.ConvertFromWebService. For output, getPropertyCount reports ten slots, getPropertyInfo
 * names each slot and getProperty returns its value. All three must keep the same index order,
 * from 0 for email through 9 for birthday.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.Title;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * UserInfo contains information about a user.
 */
public class UserInfo extends AttributeContainer implements KvmSerializable ,Serializable
{
    /**
     * Written out at index 0 as it is, so a null email comes back as null rather than the NullSkip
     * marker that the optional fields use.
     */
    private String email;
    /**
     * Sent as text through toString and read back through Title.fromString, so those two must
     * produce and accept the same spelling.
     */
    private Title title;
    private String firstName;
    private String lastName;
    private String addressStreet;
    private String addressStreetNumber;
    private String city;
    private String postalCode;
    private String countryCode;
    /**
     * Read from text through Helper.ConvertFromWebService, or taken directly when the SOAP layer
     * already supplies a Date.
     */
    private Date birthday;

    /**
     * Leaves all ten fields null until they are set through setters or filled by the SOAP
     * constructor.
     */
    public UserInfo(){}

    /**
     * Email
     */
    public String getEmail()
    {
        return email;
    }

    /**
     * Title
     */
    public Title getTitle()
    {
        return title;
    }

    /**
     * First name
     */
    public String getFirstName()
    {
        return firstName;
    }

    /**
     * Last name
     */
    public String getLastName()
    {
        return lastName;
    }

    /**
     * Address street
     */
    public String getAddressStreet()
    {
        return addressStreet;
    }

    /**
     * Address number
     */
    public String getAddressStreetNumber()
    {
        return addressStreetNumber;
    }

    /**
     * City
     */
    public String getCity()
    {
        return city;
    }

    /**
     * Postal code
     */
    public String getPostalCode()
    {
        return postalCode;
    }

    /**
     * Country code
     */
    public String getCountryCode()
    {
        return countryCode;
    }

    /**
     * Birthday
     */
    public Date getBirthday()
    {
        return birthday;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setTitle(Title title)
    {
        this.title = title;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setAddressStreet(String addressStreet)
    {
        this.addressStreet = addressStreet;
    }

    public void setAddressStreetNumber(String addressStreetNumber)
    {
        this.addressStreetNumber = addressStreetNumber;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public void setPostalCode(String postalCode)
    {
        this.postalCode = postalCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public void setBirthday(Date birthday)
    {
        this.birthday = birthday;
    }

    /**
     * Each of the ten names goes through the same steps. A missing child, a null value, or a value
     * that is neither an exact SoapPrimitive nor already of the field's type leaves that field
     * null. The lookups are independent, so a response carrying only email and city fills just
     * those two fields. A null obj returns an instance with every field null.
     */
    UserInfo(Object obj, ExtendedSoapSerializationEnvelope envelope)
    {
        if (obj == null)
        {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("email"))
        {
            Object property = soapObject.getProperty("email");
            // The exact-class test means an instance of a SoapPrimitive subclass skips this branch
            // and is checked only against String below.
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.email = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.email = (String)property;
            }
        }
        if (soapObject.hasProperty("title"))
        {
            Object property = soapObject.getProperty("title");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    // The result of Title.fromString is stored as returned, with no further check.
                    this.title = Title.fromString(primitive.toString());
                }
            }
            else if (property != null && property instanceof Title)
            {
                this.title = (Title)property;
            }
        }
        if (soapObject.hasProperty("firstName"))
        {
            Object property = soapObject.getProperty("firstName");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.firstName = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.firstName = (String)property;
            }
        }
        if (soapObject.hasProperty("lastName"))
        {
            Object property = soapObject.getProperty("lastName");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.lastName = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.lastName = (String)property;
            }
        }
        if (soapObject.hasProperty("addressStreet"))
        {
            Object property = soapObject.getProperty("addressStreet");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.addressStreet = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.addressStreet = (String)property;
            }
        }
        if (soapObject.hasProperty("addressStreetNumber"))
        {
            Object property = soapObject.getProperty("addressStreetNumber");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.addressStreetNumber = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.addressStreetNumber = (String)property;
            }
        }
        if (soapObject.hasProperty("city"))
        {
            Object property = soapObject.getProperty("city");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.city = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.city = (String)property;
            }
        }
        if (soapObject.hasProperty("postalCode"))
        {
            Object property = soapObject.getProperty("postalCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.postalCode = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.postalCode = (String)property;
            }
        }
        if (soapObject.hasProperty("countryCode"))
        {
            Object property = soapObject.getProperty("countryCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    this.countryCode = primitive.toString();
                }
            }
            else if (property != null && property instanceof String)
            {
                this.countryCode = (String)property;
            }
        }
        if (soapObject.hasProperty("birthday"))
        {
            Object property = soapObject.getProperty("birthday");
            if (property != null && property.getClass().equals(SoapPrimitive.class))
            {
                SoapPrimitive primitive =(SoapPrimitive)property;
                if(primitive.toString() != null)
                {
                    // Turning the text into a Date is left to Helper.ConvertFromWebService, and
                    // its result is stored as returned.
                    this.birthday = Helper.ConvertFromWebService(primitive.toString());
                }
            }
            else if (property != null && property instanceof Date)
            {
                this.birthday = (Date)property;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Slots 1 and 4 through 9 return SoapPrimitive.NullSkip instead of null when unset, while
        // email, firstName and lastName (slots 0, 2 and 3) return null directly. With only email
        // set, index 1 yields NullSkip and index 2 yields null. Any index outside 0 to 9 returns
        // null.
        switch(index){
            case 0:
                return email;
            case 1:
                // The title is turned into its string form here, which matches the STRING_CLASS
                // type declared for index 1 in getPropertyInfo.
                return title != null ? title.toString() : SoapPrimitive.NullSkip;
            case 2:
                return firstName;
            case 3:
                return lastName;
            case 4:
                return addressStreet == null ? SoapPrimitive.NullSkip : addressStreet;
            case 5:
                return addressStreetNumber == null ? SoapPrimitive.NullSkip : addressStreetNumber;
            case 6:
                return city == null ? SoapPrimitive.NullSkip : city;
            case 7:
                return postalCode == null ? SoapPrimitive.NullSkip : postalCode;
            case 8:
                return countryCode == null ? SoapPrimitive.NullSkip : countryCode;
            case 9:
                return birthday == null ? SoapPrimitive.NullSkip : birthday;
        }
        return null;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo prop) {
        // Each slot is declared as STRING_CLASS with an empty namespace. The names must match the
        // keys the constructor reads, such as "addressStreetNumber", so that written data can be
        // read back by the same names. An index outside 0 to 9 leaves prop unchanged.
        switch(index){
            case 0:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "email";
                prop.namespace="";
                break;
            case 1:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "title";
                prop.namespace="";
                break;
            case 2:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "firstName";
                prop.namespace="";
                break;
            case 3:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "lastName";
                prop.namespace="";
                break;
            case 4:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "addressStreet";
                prop.namespace="";
                break;
            case 5:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "addressStreetNumber";
                prop.namespace="";
                break;
            case 6:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "city";
                prop.namespace="";
                break;
            case 7:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "postalCode";
                prop.namespace="";
                break;
            case 8:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "countryCode";
                prop.namespace="";
                break;
            case 9:
                prop.type = PropertyInfo.STRING_CLASS;
                prop.name = "birthday";
                prop.namespace="";
                break;
        }
    }

    @Override
    public int getPropertyCount()
    {
        // Must equal the number of cases in getProperty and getPropertyInfo. Raising it without
        // adding cases yields null values and an unfilled PropertyInfo for the extra slots.
        return 10;
    }

    @Override
    public void setProperty(int index, Object value)
    {

    }
}
