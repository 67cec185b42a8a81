/*
 * Reads the single success flag of a deregistration reply from a SOAP object and exposes it to the
 * serializer as property 0 of Boolean type.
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

public class MobileApplicationDeregistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {
	private Boolean success;

	public Boolean getSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public MobileApplicationDeregistrationResponse() {
	}

	/**
	 * A null result leaves success null, as does a reply without a success property; any other
	 * result must be a SoapObject.
	 */
	MobileApplicationDeregistrationResponse(Object result, ExtendedSoapSerializationEnvelope envelope) {
		if (result == null) {
			return;
		}
		SoapObject inputObject = (SoapObject) result;

		if (inputObject.hasProperty("success")) {
			Object prop = inputObject.getProperty("success");
			// Boolean.parseBoolean yields true only for text equal to true ignoring case, so
			// "TRUE" gives true while "1" or "yes" give false.
			if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
				this.success = Boolean.parseBoolean(prop.toString());
			} else if (prop instanceof Boolean) {
				this.success = (Boolean) prop;
			}
		}
	}

	public Object getProperty(int index) {
		switch (index) {
			case 0:
				// An unset flag yields the NullSkip marker, and any index other than 0 returns
				// null.
				return success == null ? SoapPrimitive.NullSkip : success;
		}
		return null;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void setProperty(int index, Object value) {
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "success";
				info.namespace = "";
				break;
		}
	}
}
