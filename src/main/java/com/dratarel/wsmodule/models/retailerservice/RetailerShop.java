/*
 * Carries one retailer shop between Java code and a SOAP service through the ksoap2
 * KvmSerializable contract. For output, getPropertyCount, getProperty and getPropertyInfo expose
 * 22 fields by index. Each index must mean the same field in both switches, since a serializer
 * takes the value for index i from one and the name and type for i from the other. For input, the
 * package-private constructor reads a SoapObject child by child. It parses a SoapPrimitive or
 * takes an already typed value, and hands the nested lists and the coordinate to their own types
 * or to the envelope. setProperty ignores its input, and equality rests on id alone.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Capabilities;
import com.dratarel.wsmodule.models.Coordinate;
import com.dratarel.wsmodule.models.ImageIds;
import com.dratarel.wsmodule.models.PaymentMethods;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTenders;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RetailerShop implements KvmSerializable, Serializable {
	
    /**
     * The fields below follow the serialization index order 0 to 21 used by getProperty and
     * getPropertyInfo, ending with countryAlpha2, which has no index.
     */
    private Integer id;
    private String name;
    private String street;
    private String location;
    private String zipCode;
    private String phone;
    private String fax;
    private String www;
    private String openingHours;
    private String retailerShopGroup;
    private Integer logoImageId;
    private ImageIds imageIds;
    private String description;
    private Coordinate coordinate;
    private Capabilities capabilities;
    /**
     * Boxed Boolean, so a missing element stays null, which is distinct from false.
     */
    private Boolean loyaltyEnabled;
    private Boolean paymentEnabled;
    private PaymentMethods paymentMethods;
    private Advertisements advertisements;
    /**
     * Held as a BigDecimal but sent and received as decimal text, so the scale survives a round
     * trip: 0.50 stays 0.50 and does not become 0.5.
     */
    private BigDecimal distance;
    private Integer subsidiaryCountryId;
    private PaymentProviderTenders paymentProviderTenders;
    /**
     * Has no serialization index and is not read from SOAP, so only setCountryAlpha2 changes it.
     */
    private String countryAlpha2;


    /**
     * Returns the unique number of this retailer shop.
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Returns the displayable name of this retailer shop.
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the street name with a number of this retailer shop.
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * Returns the location name of this retailer shop.
     * @return the location
     */
    public String getLocation() {
        return location;
    }

    /**
     * Returns the ZIP code of this retailer shop.
     * @return the zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Returns the phone number of this retailer shop.
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Returns the fax number of this retailer shop.
     * @return the fax
     */
    public String getFax() {
        return fax;
    }

    /**
     * Returns the URL of this retailer shop.
     * @return the www
     */
    public String getWww() {
        return www;
    }

    /**
     * Returns the opening hours of this retailer shop.
     * @return the openingHours
     */
    public String getOpeningHours() {
        return openingHours;
    }

    /**
     * Returns the group name of this retailer shop.
     * @return the retailerShopGroup
     */
    public String getRetailerShopGroup() {
        return retailerShopGroup;
    }

    /**
     * Returns the logo image id of this retailer shop.
     *
     * @return the logoImageId
     */
    public Integer getLogoImageId() {
        return logoImageId;
    }

    /**
     * Returns the ids of the images of this retailer shop.
     * @return the imageIds
     */
    public ImageIds getImageIds() {
        return imageIds;
    }

    /**
     * Returns the description of this retailer shop.
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Returns the location coordinates of this retailer shop.
     * @return the coordinate
     */
    public Coordinate getCoordinate() {
        return coordinate;
    }

    /**
     * Returns the capabilities of this retailer shop.
     * @return the capabilities
     */
    public Capabilities getCapabilities() {
        return capabilities;
    }

    /**
     * Returns whether loyalty is enabled for this retailer shop.
     *
     * @return the loyaltyEnabled
     */
    public Boolean getLoyaltyEnabled() {
        return loyaltyEnabled;
    }

    /**
     * Returns whether payment is enabled for this retailer shop.
     *
     * @return the paymentEnabled
     */
    public Boolean getPaymentEnabled() {
        return paymentEnabled;
    }

    /**
     * Returns the list of accepted payment methods of this retailer shop.
     * @return the paymentMethods
     */
    public PaymentMethods getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Returns the list of advertisements for this retailer shop.
     * @return the advertisements
     */
    public Advertisements getAdvertisements() {
        return advertisements;
    }

    /**
     * Returns the distance of this retailer shop.
     *
     * @return the distance
     */
    public BigDecimal getDistance() {
        // Null when the element was absent; otherwise it has the scale written in the received
        // text.
        return distance;
    }

    /**
     * Returns the subsidiary country id of this retailer shop.
     * @return the subsidiaryCountryId
     */
    public Integer getSubsidiaryCountryId() {
        return subsidiaryCountryId;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        // Changing id changes equals and hashCode, so set it before the shop goes into a HashSet
        // or serves as a HashMap key.
        this.id = id;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param street the street to set
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @param location the location to set
     */
    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * @param zipCode the zipCode to set
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param fax the fax to set
     */
    public void setFax(String fax) {
        this.fax = fax;
    }

    /**
     * @param www the www to set
     */
    public void setWww(String www) {
        this.www = www;
    }

    /**
     * @param openingHours the openingHours to set
     */
    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    /**
     * @param retailerShopGroup the retailerShopGroup to set
     */
    public void setRetailerShopGroup(String retailerShopGroup) {
        this.retailerShopGroup = retailerShopGroup;
    }

    /**
     * @param logoImageId the logoImageId to set
     */
    public void setLogoImageId(Integer logoImageId) {
        this.logoImageId = logoImageId;
    }

    /**
     * @param imageIds the imageIds to set
     */
    public void setImageIds(ImageIds imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param coordinate the coordinate to set
     */
    public void setCoordinate(Coordinate coordinate) {
        // A null coordinate is reported to the serializer as NullSkip at index 13.
        this.coordinate = coordinate;
    }

    /**
     * @param capabilities the capabilities to set
     */
    public void setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * @param loyaltyEnabled the loyaltyEnabled to set
     */
    public void setLoyaltyEnabled(Boolean loyaltyEnabled) {
        this.loyaltyEnabled = loyaltyEnabled;
    }

    /**
     * @param paymentEnabled the paymentEnabled to set
     */
    public void setPaymentEnabled(Boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    /**
     * @param paymentMethods the paymentMethods to set
     */
    public void setPaymentMethods(PaymentMethods paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    /**
     * @param advertisements the advertisements to set
     */
    public void setAdvertisements(Advertisements advertisements) {
        this.advertisements = advertisements;
    }

    /**
     * @param distance the distance to set
     */
    public void setDistance(BigDecimal distance) {
        // Any scale is kept and later sent verbatim through toString, so new BigDecimal("1.200")
        // goes out as 1.200.
        this.distance = distance;
    }

    /**
     * @param subsidiaryCountryId the subsidiaryCountryId to set
     */
    public void setSubsidiaryCountryId(Integer subsidiaryCountryId) {
        // Setting null makes getProperty answer NullSkip for index 20 instead of null.
        this.subsidiaryCountryId = subsidiaryCountryId;
    }

    /**
     * Returns null unless setCountryAlpha2 was called, even on a shop built from SOAP.
     */
    public String getCountryAlpha2() {
        return countryAlpha2;
    }

    public void setCountryAlpha2(String countryAlpha2) {
        this.countryAlpha2 = countryAlpha2;
    }

    /**
     * Sent at index 21 with no NullSkip substitute, so an unset value reaches the serializer as
     * null.
     */
    public PaymentProviderTenders getPaymentProviderTenders() {
        return paymentProviderTenders;
    }

    public void setPaymentProviderTenders(PaymentProviderTenders paymentProviderTenders) {
        this.paymentProviderTenders = paymentProviderTenders;
    }

    /**
     * Leaves every field null; unset fields then reach getProperty as null or NullSkip, depending
     * on the index.
     */
    public RetailerShop() {
    }

    /**
     * Returns the value for a serialization index from 0 to 21, and null for any other index. Fax,
     * www, openingHours, description, coordinate, distance and subsidiaryCountryId yield
     * SoapPrimitive.NullSkip when unset, while the other indexes pass null straight through, so
     * keep that split in mind when adding a field.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return id;
            case 1:
                return name;
            case 2:
                return street;
            case 3:
                return location;
            case 4:
                return zipCode;
            case 5:
                return phone;
            case 6:
                return fax != null ? fax : SoapPrimitive.NullSkip;
            case 7:
                return www != null ? www : SoapPrimitive.NullSkip;
            case 8:
                return openingHours != null ? openingHours : SoapPrimitive.NullSkip;
            case 9:
                return retailerShopGroup;
            case 10:
                return logoImageId;
            case 11:
                return imageIds;
            case 12:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 13:
                return coordinate != null ? coordinate : SoapPrimitive.NullSkip;
            case 14:
                return capabilities;
            case 15:
                return loyaltyEnabled;
            case 16:
                return paymentEnabled;
            case 17:
                return paymentMethods;
            case 18:
                return advertisements;
            case 19:
                // Distance goes out as text to match STRING_CLASS at index 19. toString may use
                // exponent form, so new BigDecimal("1E+3") is sent as 1E+3, which the
                // constructor's BigDecimal parse accepts.
                return distance != null ? distance.toString() : SoapPrimitive.NullSkip;
            case 20:
                return subsidiaryCountryId != null ? subsidiaryCountryId : SoapPrimitive.NullSkip;
            case 21:
                return paymentProviderTenders;
            // Unreached as long as callers stay below getPropertyCount, which is 22.
            default:
                return null;
        }
    }

    /**
     * Must equal the number of cases in both switches. Raising it without adding cases would make
     * getProperty return null and leave the PropertyInfo unfilled for each new index.
     */
    @Override
    public int getPropertyCount() {
        return 22;
    }

    /**
     * Fills in name, type and an empty namespace for each index, mirroring getProperty. The
     * properties table is not used, and an index outside 0..21 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "id";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "street";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "location";
                info.namespace = "";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "zipCode";
                info.namespace = "";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "phone";
                info.namespace = "";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "fax";
                info.namespace = "";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "www";
                info.namespace = "";
                break;
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "openingHours";
                info.namespace = "";
                break;
            case 9:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "retailerShopGroup";
                info.namespace = "";
                break;
            case 10:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "logoImageId";
                info.namespace = "";
                break;
            case 11:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "imageIds";
                info.namespace = "";
                break;
            case 12:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "description";
                info.namespace = "";
                break;
            case 13:
                // Index 13 is the only one typed with a model class; the list fields at 11, 14,
                // 17, 18 and 21 are all declared as VECTOR_CLASS.
                info.type = Coordinate.class;
                info.name = "coordinate";
                info.namespace = "";
                break;
            case 14:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "capabilities";
                info.namespace = "";
                break;
            case 15:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "loyaltyEnabled";
                info.namespace = "";
                break;
            case 16:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "paymentEnabled";
                info.namespace = "";
                break;
            case 17:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "paymentMethods";
                info.namespace = "";
                break;
            case 18:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "advertisements";
                info.namespace = "";
                break;
            case 19:
                // Declared as STRING_CLASS because getProperty converts distance to text; changing
                // one without the other makes the type and the value disagree.
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "distance";
                info.namespace = "";
                break;
            case 20:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "subsidiaryCountryId";
                info.namespace = "";
                break;
            case 21:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "paymentProviderTenders";
                info.namespace = "";
                break;
        }
    }

    /**
     * Ignores every write, so nothing set through the KvmSerializable path reaches the fields;
     * SOAP input is read only by the constructor that takes a SoapObject.
     */
    @Override
    public void setProperty(int index, Object value) {
        //noop
    }

    /**
     * Builds a shop from a parsed SOAP element by reading each known child by name. A child that
     * is missing, null or of an unexpected type leaves its field null, and unknown children are
     * ignored. A null argument gives a shop with every field null. Any non-null argument that is
     * not a SoapObject throws ClassCastException at the cast.
     */
    RetailerShop(Object soapObject, ExtendedSoapSerializationEnvelope e) {
        if (soapObject == null)
            return;
        SoapObject so = (SoapObject) soapObject;
        // Each scalar field follows this pattern: a SoapPrimitive is parsed from its text, a value
        // already of the field's Java type is taken as is, and anything else is skipped.
        if (so.hasProperty("id")) {
            Object property = so.getProperty("id");
            // getClass().equals requires exactly SoapPrimitive, so a subclass falls through to the
            // instanceof branch and, not being an Integer, is ignored.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // parseInt accepts only plain decimal integers such as 42 or -7. Text like
                    // 42.0, or a number beyond the int range, throws NumberFormatException out of
                    // the constructor and loses the whole shop.
                    id = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                id = (Integer) property;
            }
        }
        if (so.hasProperty("name")) {
            Object property = so.getProperty("name");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    name = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                name = (String) property;
            }
        }
        if (so.hasProperty("street")) {
            Object property = so.getProperty("street");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    street = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                street = (String) property;
            }
        }
        if (so.hasProperty("location")) {
            Object property = so.getProperty("location");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    location = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                location = (String) property;
            }
        }
        if (so.hasProperty("zipCode")) {
            Object property = so.getProperty("zipCode");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    zipCode = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                zipCode = (String) property;
            }
        }
        if (so.hasProperty("phone")) {
            Object property = so.getProperty("phone");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    phone = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                phone = (String) property;
            }
        }
        if (so.hasProperty("fax")) {
            Object property = so.getProperty("fax");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    fax = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                fax = (String) property;
            }
        }
        if (so.hasProperty("www")) {
            Object property = so.getProperty("www");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    www = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                www = (String) property;
            }
        }
        if (so.hasProperty("openingHours")) {
            Object property = so.getProperty("openingHours");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    openingHours = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                openingHours = (String) property;
            }
        }
        if (so.hasProperty("retailerShopGroup")) {
            Object property = so.getProperty("retailerShopGroup");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    retailerShopGroup = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                retailerShopGroup = (String) property;
            }
        }
        if (so.hasProperty("logoImageId")) {
            Object property = so.getProperty("logoImageId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Same integer rule as id: non-numeric text throws NumberFormatException.
                    logoImageId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                logoImageId = (Integer) property;
            }
        }
        if (so.hasProperty("imageIds")) {
            Object property = so.getProperty("imageIds");
            // The raw child is passed on even when it is null, and ImageIds parses it with the
            // same envelope; because new never yields null, imageIds is non-null whenever the
            // element exists.
            imageIds = new ImageIds(property, e);
        }
        if (so.hasProperty("description")) {
            Object property = so.getProperty("description");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    description = primitive.toString();
                }
            } else if (property != null && property instanceof String) {
                description = (String) property;
            }
        }
        if (so.hasProperty("coordinate")) {
            // Unlike the list fields, the coordinate is converted by the envelope's get with the
            // target class, and the result is cast to Coordinate.
            coordinate = (Coordinate) e.get(so.getProperty("coordinate"), Coordinate.class);
        }
        if (so.hasProperty("capabilities")) {
            Object property = so.getProperty("capabilities");
            capabilities = new Capabilities(property, e);
        }

        if (so.hasProperty("loyaltyEnabled")) {
            Object property = so.getProperty("loyaltyEnabled");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Boolean.valueOf yields true only for the text true in any letter case; any
                    // other text, such as 1 or yes, becomes false rather than null.
                    loyaltyEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (property != null && property instanceof Boolean) {
                loyaltyEnabled = (Boolean) property;
            }
        }
        if (so.hasProperty("paymentEnabled")) {
            Object property = so.getProperty("paymentEnabled");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    paymentEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (property != null && property instanceof Boolean) {
                paymentEnabled = (Boolean) property;
            }
        }
        if (so.hasProperty("paymentMethods")) {
            Object property = so.getProperty("paymentMethods");
            // Like imageIds and capabilities, this list object is created whenever its element
            // exists.
            paymentMethods = new PaymentMethods(property, e);
        }
        if (so.hasProperty("advertisements")) {
            Object property = so.getProperty("advertisements");
            advertisements = new Advertisements(property, e);
        }
        if (so.hasProperty("distance")) {
            Object property = so.getProperty("distance");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // new BigDecimal keeps the scale written in the text, so 2.50 gives scale 2,
                    // and it throws NumberFormatException for non-numeric text.
                    distance = new BigDecimal(primitive.toString());
                }
            } else if (property != null && property instanceof BigDecimal) {
                distance = (BigDecimal) property;
            }
        }
        if (so.hasProperty("subsidiaryCountryId")) {
            Object property = so.getProperty("subsidiaryCountryId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Same integer parsing as id.
                    subsidiaryCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                subsidiaryCountryId = (Integer) property;
            }
        }
        if (so.hasProperty("paymentProviderTenders")) {
            Object property = so.getProperty("paymentProviderTenders");
            // The blocks can run in any order, because each one touches only its own field.
            paymentProviderTenders = new PaymentProviderTenders(property, e);
        }
    }

    /**
     * Two shops are equal when their ids are equal or both are null, whatever their other fields
     * hold, so shops with id 5 named A and B count as one entry in a HashSet. An instance of a
     * subclass never equals a RetailerShop, because getClass must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RetailerShop that = (RetailerShop) o;

        // Double negation: true when both ids are null, or when id is non-null and equals that.id.
        return !(id != null ? !id.equals(that.id) : that.id != null);

    }

    /**
     * Matches equals by hashing id alone, with 0 for a null id, so every shop without an id lands
     * in the same bucket.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
