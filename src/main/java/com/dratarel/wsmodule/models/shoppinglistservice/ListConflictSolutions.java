/*
 * Holds the Solution entries offered for one conflict, built from a SOAP reply and written back
 * with one "solution" child per entry, in list order.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

public class ListConflictSolutions extends Vector<Solution> implements
		KvmSerializable {

	public ListConflictSolutions() {

	}

	public ListConflictSolutions(Object soap,
			ExtendedSoapSerializationEnvelope envelope) {

		if (soap == null) {
			return;
		}

		SoapObject response = (SoapObject) soap;
		int cnt = response.getPropertyCount();

		int index = 0;

		for (index = 0; index < cnt; ++index) {
			Object element = response.getProperty(index);
			// Each AttributeContainer child is turned into its string form and passed to
			// Solution.fromString. Null children and other kinds are skipped, and a null reply
			// leaves the list empty.
			if (element != null && element instanceof AttributeContainer) {
				add(Solution.fromString(((AttributeContainer) response
						.getProperty(index)).toString()));
			}
		}

	}

	@Override
	public Object getProperty(int index) {

		return this.get(index);
	}

	@Override
	public int getPropertyCount() {

		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index is described the same way, and the count comes from the vector's size.
		info.name = "solution";
		info.type = Solution.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
