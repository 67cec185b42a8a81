/*
 * Carries the result of a registration call: a MobileRegistration and an InvalidInputs listing
 * rejected inputs. The package-private parsing constructor reads both from a SoapObject. The
 * registration is handed to the envelope's generic get with the target class, while the invalid
 * inputs go straight to the InvalidInputs constructor. For serialization, index 0 is the
 * registration and index 1 is the invalid inputs in getProperty, getPropertyInfo and
 * getPropertyCount alike.
 */
package com.dratarel.wsmodule.models.registrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.InvalidInputs;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("serial")
public class RegistrationResponse extends AttributeContainer implements
		KvmSerializable, Serializable {
	private MobileRegistration mobileRegistration;
    private InvalidInputs invalidInputItems;

	public RegistrationResponse() {
	}
	public MobileRegistration getMobileRegistration() {
		return mobileRegistration;
	}

    public InvalidInputs getInvalidInputItems() {
        return invalidInputItems;
    }

	public void setMobileRegistration(MobileRegistration mobileRegistration) {
		this.mobileRegistration = mobileRegistration;
	}

    public void setInvalidInputItems(InvalidInputs value) {
        this.invalidInputItems = value;
    }

	/**
	 * A null node leaves both fields null; a property missing from the node leaves its field null
	 * too.
	 */
	RegistrationResponse(Object o, ExtendedSoapSerializationEnvelope envelope) {
        super();
        if (o == null)
            return;
        SoapObject object = (SoapObject) o;

        if ((object.hasProperty("mobileRegistration"))) {
            Object obj = object.getProperty("mobileRegistration");
            // The cast relies on the envelope returning an instance of the requested class for
            // this property.
            mobileRegistration = (MobileRegistration) envelope
                    .get(obj, MobileRegistration.class);
        }

        if ((object.hasProperty("invalidInputItems"))) {
            Object obj = object.getProperty("invalidInputItems");
            // Unlike the registration, this list is built directly from the raw property object,
            // not through the envelope.
            invalidInputItems = new InvalidInputs(obj, envelope);
        }
	}

	@Override
	public Object getProperty(int i) {
        if (i == 0) {
            // Null fields become SoapPrimitive.NullSkip so they are omitted; indexes past 1 return
            // null.
            return mobileRegistration == null ? SoapPrimitive.NullSkip : mobileRegistration;
        }

        if (i == 1) {
            return invalidInputItems == null ? SoapPrimitive.NullSkip : invalidInputItems;
        }

        return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int propertyIndex,
			@SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = MobileRegistration.class;
			info.name = "mobileRegistration";
			info.namespace = "";
		}
        if (propertyIndex == 1) {
            // Declared as a vector type, since the invalid inputs are a list rather than a single
            // object.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "invalidInputItems";
            info.namespace = "";
        }
	}

	@Override
	public void setProperty(int arg0, Object arg1) {
	}

}
