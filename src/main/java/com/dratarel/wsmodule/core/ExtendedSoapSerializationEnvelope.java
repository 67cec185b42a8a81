/*
 * Configures a ksoap2-style serialization envelope for the web service models and converts between
 * model objects and SOAP elements. A static table keys each model class by "namespace^^name".
 * writeProperty looks that table up by class to write an explicit xsi:type, and get looks it up by
 * the incoming element's namespace and name to choose which class to build. getExceptionDetail and
 * getHeader turn raw kdom elements into SoapObject or SoapPrimitive values by writing them out as
 * text and parsing that text back through readSerializable. Models are built through a constructor
 * taking (Object, envelope) on the target class.
 */
package com.dratarel.wsmodule.core;

import com.easywsdl.exksoap2.mtom.BinaryObject;
import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Identifier;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountry;
import com.dratarel.wsmodule.models.MarshalDate;
import com.dratarel.wsmodule.models.MarshalGuid;
import com.dratarel.wsmodule.models.OfferFinderRetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.ServiceFault;
import com.dratarel.wsmodule.models.ServiceFaultIdentifiers;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos;
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfosResponse;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptDiscount;
import com.dratarel.wsmodule.models.loyaltyservice.ReceiptItemDiscount;
import com.dratarel.wsmodule.models.offerfinderservice.Offer;
import com.dratarel.wsmodule.models.offerfinderservice.OfferFinderRetailerCountrySettings;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import valuephone.ksoap2.serialization.MarshalFloat;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;
import valuephone.kxml2.io.KXmlParser;
import valuephone.kxml2.kdom.Element;

public class ExtendedSoapSerializationEnvelope extends ExSoapSerializationEnvelope {

    /**
     * Index of the namespace part once a classNames key is split on "^^"; index 1 holds the type
     * name.
     */
    protected static final int QNAME_NAMESPACE = 0;
    /**
     * Maps "namespace^^name" to a model class. A key must match exactly what
     * String.format("%s^^%s", namespace, name) builds in get, including the trailing slash on the
     * namespace, or the lookup misses and the caller's class is used.
     */
    static HashMap<String, Class> classNames = new HashMap<String, Class>();
    private static final String TYPE_LABEL = "type";

    static {
        classNames.put("http://common.mobile.server.dratarel.com/^^newsletter",
                Newsletter.class);
        classNames.put("http://friend.mobile.server.dratarel.com/^^InputFriendSettings",
                InputFriendSettings.class);
        classNames.put("http://friend.mobile.server.dratarel.com/^^FriendDetail",
                FriendDetail.class);
        classNames.put("http://friend.mobile.server.dratarel.com/^^OutputFriendSettings",
                OutputFriendSettings.class);
        classNames.put("http://loyalty.server.dratarel.com/^^ReceiptItemDiscount",
                ReceiptItemDiscount.class);
        classNames.put("http://loyalty.server.dratarel.com/^^ReceiptDiscount",
                ReceiptDiscount.class);
        classNames.put("http://loyalty.server.dratarel.com/^^LoyaltyRetailerCountry",
                LoyaltyRetailerCountry.class);
        classNames.put("http://offerfinder.server.dratarel.com/^^offer", Offer.class);
        classNames.put("http://offerfinder.server.dratarel.com/^^OfferFinderRetailerCountrySettings",
                OfferFinderRetailerCountrySettings.class);
        classNames.put("http://offerfinder.server.dratarel.com/^^OfferFinderRetailerCountry",
                OfferFinderRetailerCountry.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault",
                ServiceFault.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^identifier", Identifier.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfos",
                GetGiftCertificateInfos.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^jaxbUnit", Currency.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^serviceFault_identifiers",
                ServiceFaultIdentifiers.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificateInfosResponse",
                GetGiftCertificateInfosResponse.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^giftCertificate_shopIds",
                ShopIds.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^retailerShopsSet",
                RetailerShopIds.class);
        classNames.put("http://campaign.mobile.server.dratarel.com/^^getGiftCertificatesResponse",
                CampaignGiftCertificates.class);
    }

    public ExtendedSoapSerializationEnvelope() {
        // Version 110 is SOAP 1.1 in ksoap2 numbering, so null values are written with xsi:null
        // rather than xsi:nil.
        this(110);
    }

    ExtendedSoapSerializationEnvelope(int version) {
        super(version);
        // With implicit types on, writeProperty leaves out xsi:type whenever the value's runtime
        // class equals the declared property type.
        this.implicitTypes = true;
        this.setAddAdornments(false);
        this.mtomMode = 2;

        // Registering these marshals lets the envelope handle GUID, date and float values through
        // them when reading and writing.
        new MarshalGuid().register(this);
        new MarshalDate().register(this);
        new MarshalFloat().register(this);
    }

    @Override
    protected void writeProperty(XmlSerializer writer, Object value, PropertyInfo type) throws IOException {

        // A null value, or the library's nil marker, becomes an element carrying only a nil flag:
        // "nil" for version 120 and above, "null" below.
        if (value == null || value == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= 120 ? "nil" : "null", "true");
        } else {
            // When the value is written as a reference instead, nothing more is emitted.
            if (writeReferenceObject(writer, value)) {
                return;
            }
            Object[] refInfo = getInfo(null, value);

            // Multi-ref properties, values whose getInfo entry at index 2 is set, and MTOM binary
            // objects are left to the base implementation.
            if (type.multiRef || refInfo[2] != null || value instanceof BinaryObject) {
                super.writeProperty(writer, value, type);
            } else if (!implicitTypes || value.getClass() != type.type && !(value instanceof Vector)
                    && type.type != String.class) {
                // write an explicit xsi:type, preferring the registered namespace and name of the class
                String key = com.dratarel.wsmodule.models.Helper.getKeyByValue(classNames, value.getClass());
                // Because && binds tighter than ||, the branch above runs when implicit types are
                // off, or when the runtime class differs from the declared type, is not a Vector
                // and the declared type is not String. Example: a FriendDetail written into a
                // property declared as Object finds the key ending in "^^FriendDetail" and gets
                // xsi:type <prefix>:FriendDetail.
                if (key != null) {
                    String[] data = key.split("\\^\\^");
                    // Passing true makes getPrefix declare a prefix for the namespace when none is
                    // bound yet, so the attribute value refers to a bound prefix.
                    String prefix = writer.getPrefix(data[QNAME_NAMESPACE], true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":" + data[1]);
                } else {
                    // Unregistered classes fall back to the property's declared namespace and the
                    // class's simple name; a value of class Foo under namespace N gives <prefix of
                    // N>:Foo.
                    String prefix = writer.getPrefix(type.namespace, true);
                    writer.attribute(xsi, TYPE_LABEL, prefix + ":"
                            + value.getClass().getSimpleName());
                }

                writeElement(writer, value, type, refInfo[3]);
            } else {
                // Values matching their declared type, vectors and string-typed properties are
                // written with no type attribute.
                writeElement(writer, value, type, refInfo[3]);
            }
        }
    }

    /**
     * Converts only the first child element of a fault detail.
     */
    SoapObject getExceptionDetail(Element detail) {
        return getSoapObject(detail.getElement(0));
    }

    SoapObject getSoapObject(Element detail) {
        try {
            // The kdom element is written out as XML text and then parsed again, so the envelope's
            // normal readSerializable path can build the SoapObject.
            XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
            StringWriter writer = new StringWriter();
            serializer.setOutput(writer);
            detail.write(serializer);
            serializer.flush();

            XmlPullParser parser = new KXmlParser();
            // Namespace processing must be on so each element arrives with its namespace and name
            // separated, as readSerializable reads them.
            parser.setFeature(KXmlParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(writer.toString()));
            parser.nextTag();//read start tag
            SoapObject result = new SoapObject(detail.getNamespace(), detail.getName());
            // readSerializable fills result from the element's content, while result itself takes
            // the element's own namespace and name.
            readSerializable(parser, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    Object getHeader(Element header) {
        // A header whose first child is text becomes a SoapPrimitive holding that text; otherwise
        // it is parsed as a complex SoapObject.
        if (header.getText(0) != null) {
            return new SoapPrimitive(header.getNamespace(), header.getName(), header.getText(0));
        } else {
            return getSoapObject(header);
        }
    }

    /**
     * Builds a model of class c from raw SOAP data. Every target class needs a constructor taking
     * (Object, ExtendedSoapSerializationEnvelope); setAccessible lets that constructor be
     * non-public.
     */
    public Object get(Object data, Class<?> c) {
        if (data == null) {
            return null;
        }

        try {

            // Vectors go straight to the constructor of c, skipping both the reference lookup and
            // the class table.
            if (data instanceof Vector) {
                Constructor constructor = c.getDeclaredConstructor(
                        new Class[]{Object.class, ExtendedSoapSerializationEnvelope.class});
                constructor.setAccessible(true);
                return constructor.newInstance(data, this);
            } else {
                // A non-null result from getReference is returned unchanged instead of building a
                // new object.
                Object result = getReference(data);
                if (result != null) {
                    return result;
                }

                if (data instanceof SoapObject) {
                    String className = String.format("%s^^%s", ((SoapObject) data).getNamespace(),
                            ((SoapObject) data).getName());

                    // A registered namespace and name override the requested class; for example, a
                    // SoapObject named serviceFault in the campaign namespace gives a key ending
                    // in "^^serviceFault" and builds a ServiceFault.
                    if (classNames.containsKey(className)) {
                        c = classNames.get(className);
                    }
                }
                Constructor constructor = c.getDeclaredConstructor(
                        new Class[]{Object.class, ExtendedSoapSerializationEnvelope.class});
                constructor.setAccessible(true);
                return constructor.newInstance(data, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
