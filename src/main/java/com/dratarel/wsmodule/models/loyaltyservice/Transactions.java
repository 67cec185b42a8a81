package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * Helper class for proper Type initialization.
 */
public class Transactions extends Vector<Transaction> implements KvmSerializable {
	

	public Transactions() {
	}
	


	/**
	 * Builds the list from a response node whose children are transactions. Children that are not
	 * AttributeContainer, such as primitives, are skipped. So size() can be smaller than the
	 * node's child count.
	 */
	Transactions(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}

		SoapObject soapthis = (SoapObject) soapObject;
		int c = soapthis.getPropertyCount();
		for (int i = 0; i < c; i++) {
			Object t = soapthis.getProperty(i);
			if (t != null && t instanceof AttributeContainer) {
				this.add((Transaction) envelope.get((AttributeContainer) soapthis.getProperty(i), Transaction.class));
			}
		}
	}

	/** ~SOAP interface members */

	/**
	 * Returns property of SOAP object.
	 * 
	 * @param index
	 *            Property number. Properties are sorted by addition order.
	 */
	public Object getProperty(int index) {
		// Unlike Transaction, an out-of-range index throws ArrayIndexOutOfBoundsException rather
		// than returning null.
		return this.get(index);
	}

	/**
	 * Indicates property count in SOAP object.
	 * 
	 * @return Property count in SOAP object.
	 */
	public int getPropertyCount() {
		return this.size();
	}

	/**
	 * Does nothing; items are read in the constructor.
	 * 
	 * @param index
	 *            Property number. Properties are sorted by addition order.
	 * @param value
	 *            Property value.
	 */
	public void setProperty(int index, Object value) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every item is written under the same element name, whatever its index.
		info.name = "transaction";
		info.type = Transaction.class;
		info.namespace = "";
	}

}
