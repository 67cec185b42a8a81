/*
 * Carries the provider-specific data sent when registering a payment tender, with one optional
 * slot per provider on top of the properties the base request holds. The package-private
 * constructor reads a parsed SOAP element and fills only the slots whose elements are present.
 * ksoap2 writes the object back out through getPropertyCount, getPropertyInfo and getProperty,
 * which place the five provider slots directly after the base class's properties. Those three
 * methods must agree on that offset and order, because the serializer calls them with the same
 * index.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Contains Provider specific data required by the registration.
 */
public class PaymentProviderTenderRegistrationRequest extends
		AbstractPaymentProviderTenderDataRequest implements KvmSerializable,
		Serializable {

	/**
	 * Provider slots, each optional and independent of the others: none, one or several may be
	 * set, and each is read and written on its own.
	 */
	private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
	private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
	private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
	private TorroroBankAccountRegistrationData torroroBankAccountRegistrationData;
	private PaypalRegistrationData paypalRegistrationData;

	/**
	 * @return the dummyBankAccountRegistrationData
	 */
	public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
		return dummyBankAccountRegistrationData;
	}

	/**
	 * @param dummyBankAccountRegistrationData
	 *            the dummyBankAccountRegistrationData to set
	 */
	public void setDummyBankAccountRegistrationData(
			DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
		this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
	}

	/**
	 * @return the dpzBankAccountRegistrationData
	 */
	public DPZBankAccountRegistrationData getDpzBankAccountRegistrationData() {
		return dpzBankAccountRegistrationData;
	}

	/**
	 * @param dpzBankAccountRegistrationData
	 *            the dpzBankAccountRegistrationData to set
	 */
	public void setDpzBankAccountRegistrationData(
			DPZBankAccountRegistrationData dpzBankAccountRegistrationData) {
		this.dpzBankAccountRegistrationData = dpzBankAccountRegistrationData;
	}

	/**
	 * @return the concardisCreditCardRegistrationData
	 */
	public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
		return concardisCreditCardRegistrationData;
	}

	/**
	 * @param concardisCreditCardRegistrationData
	 *            the concardisCreditCardRegistrationData to set
	 */
	public void setConcardisCreditCardRegistrationData(
			ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
		this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
	}

	/**
	 * @return the torroroBankAccountRegistrationData
	 */
	public TorroroBankAccountRegistrationData getTorroroBankAccountRegistrationData() {
		return torroroBankAccountRegistrationData;
	}

	/**
	 * @return the paypalRegistrationData
	 */
	public PaypalRegistrationData getPaypalRegistrationData() {
		return paypalRegistrationData;
	}

	/**
	 * @param paypalRegistrationData
	 *            the paypalRegistrationData to set
	 */
	public void setPaypalRegistrationData(
			PaypalRegistrationData paypalRegistrationData) {
		this.paypalRegistrationData = paypalRegistrationData;
	}

	/**
	 * @param torroroBankAccountRegistrationData
	 *            the torroroBankAccountRegistrationData to set
	 */
	public void setTorroroBankAccountRegistrationData(
			TorroroBankAccountRegistrationData torroroBankAccountRegistrationData) {
		this.torroroBankAccountRegistrationData = torroroBankAccountRegistrationData;
	}

	/**
	 * Empty request for filling through the setters; every provider slot starts null.
	 */
	public PaymentProviderTenderRegistrationRequest() {
	}

	/**
	 * Builds the request from a parsed SOAP element. The base constructor reads its own fields
	 * first, then the envelope converts each present provider element into its typed class; an
	 * absent element leaves its slot null.
	 */
	PaymentProviderTenderRegistrationRequest(Object source,
			ExtendedSoapSerializationEnvelope env) {
		super(source, env);
		// The base constructor has already run with the same null, so only this class's own
		// reading is skipped.
		if (source == null)
			return;
		// Throws ClassCastException if the source is not a SoapObject, the type that hasProperty
		// and named getProperty need.
		SoapObject inObj = (SoapObject) (AttributeContainer) source;

		// These element names must equal the names getPropertyInfo writes, or a value written out
		// would not be read back into its slot.
		if (inObj.hasProperty("DummyBankAccountRegistrationData")) {
			this.dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) env
					.get(inObj
							.getProperty("DummyBankAccountRegistrationData"),
							DummyBankAccountRegistrationData.class);
		}

		if (inObj.hasProperty("DPZBankAccountRegistrationData")) {
			this.dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) env
					.get(inObj
							.getProperty("DPZBankAccountRegistrationData"),
							DPZBankAccountRegistrationData.class);
		}

		if (inObj.hasProperty("ConcardisCreditCardRegistrationData")) {
			this.concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) env
					.get(inObj
							.getProperty("ConcardisCreditCardRegistrationData"),
							ConcardisCreditCardRegistrationData.class);
		}

		if (inObj.hasProperty("TorroroBankAccountRegistrationData")) {
			this.torroroBankAccountRegistrationData = (TorroroBankAccountRegistrationData) env
					.get(inObj
							.getProperty("TorroroBankAccountRegistrationData"),
							TorroroBankAccountRegistrationData.class);
		}
		
		if (inObj.hasProperty("PaypalRegistrationData")) {
			this.paypalRegistrationData = (PaypalRegistrationData) env
					.get(inObj
							.getProperty("PaypalRegistrationData"),
							PaypalRegistrationData.class);
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// Own properties start where the base's end: with a base count of 3, index 3 is the dummy
		// slot, 4 DPZ, 5 Concardis, 6 Torroro and 7 PayPal.
		int baseCount = super.getPropertyCount();

		if (propertyIndex == baseCount + 0) {
			// An unset slot returns SoapPrimitive.NullSkip instead of null, the ksoap2 marker for
			// leaving the element out.
			return this.dummyBankAccountRegistrationData == null ? SoapPrimitive.NullSkip
					: this.dummyBankAccountRegistrationData;
		}
		if (propertyIndex == baseCount + 1) {
			return this.dpzBankAccountRegistrationData == null ? SoapPrimitive.NullSkip
					: this.dpzBankAccountRegistrationData;
		}
		if (propertyIndex == baseCount + 2) {
			return this.concardisCreditCardRegistrationData == null ? SoapPrimitive.NullSkip
					: this.concardisCreditCardRegistrationData;
		}
		if (propertyIndex == baseCount + 3) {
			return this.torroroBankAccountRegistrationData == null ? SoapPrimitive.NullSkip
					: this.torroroBankAccountRegistrationData;
		}
		if (propertyIndex == baseCount + 4) {
			return this.paypalRegistrationData == null ? SoapPrimitive.NullSkip
					: this.paypalRegistrationData;
		}

		// Any index below the base count, or past this class's five slots, is answered by the base
		// class.
		return super.getProperty(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		// All five slots are counted whether set or not; getProperty turns unset ones into the
		// NullSkip marker.
		return super.getPropertyCount() + 5;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		// Uses the same offset as getProperty, so the name and type given here describe the value
		// served at the same index.
		int baseCount = super.getPropertyCount();

		if (propertyIndex == baseCount + 0) {
			info.type = DummyBankAccountRegistrationData.class;
			info.name = "DummyBankAccountRegistrationData";
			info.namespace = "";
		}
		if (propertyIndex == baseCount + 1) {
			info.type = DPZBankAccountRegistrationData.class;
			info.name = "DPZBankAccountRegistrationData";
			info.namespace = "";
		}
		if (propertyIndex == baseCount + 2) {
			info.type = ConcardisCreditCardRegistrationData.class;
			info.name = "ConcardisCreditCardRegistrationData";
			info.namespace = "";
		}
		if (propertyIndex == baseCount + 3) {
			info.type = TorroroBankAccountRegistrationData.class;
			info.name = "TorroroBankAccountRegistrationData";
			info.namespace = "";
		}
		if (propertyIndex == baseCount + 4) {
			info.type = PaypalRegistrationData.class;
			info.name = "PaypalRegistrationData";
			info.namespace = "";
		}
		super.getPropertyInfo(propertyIndex, properties, info);
	}

	/**
	 * Incoming values arrive through the constructor, so setting a property by index has no
	 * effect.
	 */
	@Override
	public void setProperty(int index, Object value) {
		// No setter implemented
	}
}
