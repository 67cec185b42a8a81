/*
 * Groups two CardPointsObject values, base points and additional points, for SOAP transfer.
 * Reading hands each child to the envelope's get with CardPointsObject.class and casts the result,
 * so the nested object is converted there. Writing exposes the two fields at indices 0 and 1, and
 * getPropertyCount returns 2 to match. Only these two named properties are read; a missing one
 * leaves its field null.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class LoyaltyPoints extends AttributeContainer implements KvmSerializable {

    private CardPointsObject basePoints;
    private CardPointsObject additionalPoints;

    public CardPointsObject getBasePoints() {
        return basePoints;
    }

    public void setBasePoints(CardPointsObject basePoints) {
        this.basePoints = basePoints;
    }

    public CardPointsObject getAdditionalPoints() {
        return additionalPoints;
    }

    public void setAdditionalPoints(CardPointsObject addPoints) {
        this.additionalPoints = addPoints;
    }


    public LoyaltyPoints() {
    }

    /* constructor */
    public LoyaltyPoints(Object paramSource, ExtendedSoapSerializationEnvelope paramSoapEnvelope) {

        // With no source the object stays empty, with both point groups null.
        if (paramSource == null) {
            return;
        }

        SoapObject inObj = (SoapObject) paramSource;


        /* 'basePoints' was declared as 'CardPointsObject' */
        if (inObj.hasProperty("basePoints")) {
            // The raw property, whatever its form, goes to the envelope without a type check here;
            // the cast assumes get returns a CardPointsObject for that class.
            Object property = inObj.getProperty("basePoints");
            this.basePoints = (CardPointsObject) paramSoapEnvelope.get(property, CardPointsObject.class);
        }
        /* 'additionalPoints' was declared as 'CardPointsObject' */
        if (inObj.hasProperty("additionalPoints")) {
            Object property = inObj.getProperty("additionalPoints");
            this.additionalPoints = (CardPointsObject) paramSoapEnvelope.get(property, CardPointsObject.class);
        }
    }

    @Override
    public Object getProperty(int propertyIndex) {
        // A null group becomes SoapPrimitive.NullSkip instead of null; indices other than 0 and 1
        // return null.
        switch (propertyIndex) {
            /* 'basePoints' was declared as 'CardPointsObject' */
            case 0: {
                return this.basePoints == null ? SoapPrimitive.NullSkip : this.basePoints;
            }
            /* 'additionalPoints' was declared as 'CardPointsObject' */
            case 1: {
                return this.additionalPoints == null ? SoapPrimitive.NullSkip : this.additionalPoints;
            }
            default:
                break;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Matches the two indices handled in getProperty and getPropertyInfo.
        return 2;
    }

    @Override
    public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
        switch (propertyIndex) {
            /* 'basePoints' was declared as 'CardPointsObject' */
            case 0: {
                // The nested class itself is given as the type, unlike the string and integer
                // constants used for simple fields.
                propertyInfo.type = CardPointsObject.class;
                propertyInfo.name = "basePoints";
                propertyInfo.namespace = "";
                break;
            }
            /* 'additionalPoints' was declared as 'CardPointsObject' */
            case 1: {
                propertyInfo.type = CardPointsObject.class;
                propertyInfo.name = "additionalPoints";
                propertyInfo.namespace = "";
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setProperty(int arg0, Object arg1) {
    }
}
