/*
 * Represents one action returned by the retailer service: the type of a business object, its
 * numeric id and a message text. The parsing constructor reads each named property from a
 * SoapObject, accepting a SoapPrimitive whose text is converted or a value already of the target
 * type. The type is parsed by name through BusinessObjectType.fromString and sent back as the
 * enum's name, so the two directions match. getProperty, getPropertyInfo and getPropertyCount
 * share the index order 0 type, 1 id, 2 text.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Action extends AttributeContainer implements KvmSerializable {
	private BusinessObjectType businessObjectType;
	private Integer businessObjectId;
	private String messageText;

	public Action() {
	}

	public BusinessObjectType getBusinessObjectType() {
		return businessObjectType;
	}

	public void setBusinessObjectType(BusinessObjectType businessObjectType) {
		this.businessObjectType = businessObjectType;
	}

	public Integer getBusinessObjectId() {
		return businessObjectId;
	}

	public void setBusinessObjectId(Integer businessObjectId) {
		this.businessObjectId = businessObjectId;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

    /**
     * A null node leaves all three fields null. Each property is handled on its own, so one absent
     * or unrecognized property does not stop the others from being read.
     */
    public Action(Object o, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        if ((object.hasProperty("businessObjectType"))) {
            Object obj = object.getProperty("businessObjectType");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // fromString matches exact enum names, so text such as "OFFER" gives OFFER.
                    // Unknown or differently cased text such as "offer" gives null.
                    businessObjectType = BusinessObjectType.fromString(primitive
                            .toString());
                }
            } else if (obj != null && (obj instanceof BusinessObjectType)) {
                businessObjectType = (BusinessObjectType) obj;
            }
        }

        if ((object.hasProperty("businessObjectId"))) {
            Object obj = object.getProperty("businessObjectId");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException on text that is not a plain
                    // integer. For example "42" becomes 42, but "" or "4.2" aborts the whole
                    // constructor.
                    businessObjectId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && (obj instanceof Integer)) {
                businessObjectId = (Integer) obj;
            }
        }

        if ((object.hasProperty("messageText"))) {
            Object obj = object.getProperty("messageText");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null)
                    messageText = primitive.toString();
            } else if (obj != null && (obj instanceof String)) {
                messageText = (String) obj;
            }
        }
    }

	public Object getProperty(int i) {
        if (i == 0) {
            // BusinessObjectType does not override toString, so this sends the constant's name,
            // e.g. "COUPON". fromString turns that name back into the constant.
            return businessObjectType != null ? businessObjectType.toString()
                    : SoapPrimitive.NullSkip;
        }

        if (i == 1) {
            return businessObjectId == null ? SoapPrimitive.NullSkip : businessObjectId;
        }

        if (i == 2) {
            return messageText == null ? SoapPrimitive.NullSkip : messageText;
        }

        // Any index outside 0 to 2 yields null; null fields at valid indexes yield
        // SoapPrimitive.NullSkip so they are left out.
        return null;
	}

	public int getPropertyCount() {
		return 3;
	}

	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "businessObjectType";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			// The id is declared as an integer, matching the Integer that getProperty returns at
			// index 1.
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "businessObjectId";
			info.namespace = "";
		}
		if (propertyIndex == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "messageText";
			info.namespace = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
