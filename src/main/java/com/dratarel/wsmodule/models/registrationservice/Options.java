/*
 * Holds the two registration options, an activation link and an email type, and converts them to
 * and from ksoap2 SOAP objects. The parsing constructor reads named properties from a SoapObject.
 * For each property it accepts either a SoapPrimitive whose text is converted, or a value already
 * of the field's type. For outgoing messages, getPropertyCount, getPropertyInfo and getProperty
 * describe the same two fields by index, 0 for activationLink and 1 for emailType. Those three
 * methods must therefore keep the same order and names.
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

public class Options extends AttributeContainer implements KvmSerializable, Serializable {
	private String activationLink;
	private EmailType emailType;

	public Options() {
	}

	public String getActivationLink() {
		return activationLink;
	}

	public EmailType getEmailType() {
		return emailType;
	}

	public void setActivationLink(String activationLink) {
		this.activationLink = activationLink;
	}

	public void setEmailType(EmailType emailType) {
		this.emailType = emailType;
	}

    /**
     * Builds the object from a parsed SOAP node; a null node leaves both fields null. A property
     * that is absent, or of neither accepted kind, also leaves its field null.
     */
    public Options(Object o, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        if ((object.hasProperty("activationLink"))) {
            Object obj = object.getProperty("activationLink");
            // The exact class is compared, so a SoapPrimitive subclass falls through to the
            // instanceof branch and is ignored.
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    activationLink = primitive.toString();
                }
            } else if (obj != null && (obj instanceof String)) {
                activationLink = (String) obj;
            }
        }

        if ((object.hasProperty("emailType"))) {
            Object obj = object.getProperty("emailType");
            if ((obj != null) && (obj.getClass().equals(SoapPrimitive.class))) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // The primitive's text is mapped through EmailType.fromString rather than
                    // stored as a string.
                    emailType = EmailType.fromString(primitive.toString());
                }
            } else if (obj != null && (obj instanceof EmailType)) {
                emailType = (EmailType) obj;
            }
        }
    }

	/**
	 * A null field yields SoapPrimitive.NullSkip so the serializer can leave that element out. Any
	 * index other than 0 or 1 returns null.
	 */
	public Object getProperty(int i) {
        if (i == 0) {
            return activationLink == null ? SoapPrimitive.NullSkip : activationLink;
        }

        if (i == 1) {
            return emailType != null ? emailType.toString()
                    : SoapPrimitive.NullSkip;
        }

		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int propertyIndex,
								@SuppressWarnings("rawtypes") Hashtable arg1,
								PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "activationLink";
			info.namespace = "";
		}
		// emailType is declared as a string here because getProperty sends it as
		// emailType.toString().
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "emailType";
			info.namespace = "";
		}
	}

	public void setProperty(int arg0, Object arg1) {
	}

}
