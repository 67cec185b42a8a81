/*
 * Sends the client's chosen solutions for list conflicts, tagged with a session number and a flag
 * telling whether team lists are supported. The SOAP constructor reads session and
 * teamlistSupported once and collects every child named conflictSolution. For writing, index 0 is
 * session, index 1 the flag and the remaining indexes the solutions in list order. getProperty,
 * getPropertyInfo and getPropertyCount all share that layout.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ResolveConflicts extends AttributeContainer implements KvmSerializable,
		Serializable {

	public Integer session;
	public ArrayList<ConflictSolution> conflictSolution;
	public Boolean teamlistSupported;

	public Integer getSession() {
		return session;
	}

	public void setSession(Integer session) {
		this.session = session;
	}

	public ArrayList<ConflictSolution> getConflictSolution() {
		return conflictSolution;
	}

	public void setConflictSolution(ArrayList<ConflictSolution> conflictSolution) {
		this.conflictSolution = conflictSolution;
	}

	public Boolean isTeamlistSupported() {
		return teamlistSupported;
	}
	public void setTeamlistSupported(Boolean isTeamlistSupported) {
		teamlistSupported = isTeamlistSupported;
	}
	public ResolveConflicts() {
	}

	public ResolveConflicts(Object soap,
			ExtendedSoapSerializationEnvelope envelope) {

		// A null reply leaves every field null. A non-null one must be a SoapObject.
		if (soap == null) {
			return;
		}

		SoapObject response = (SoapObject) soap;

		if (response.hasProperty("session")) {
			Object property = response.getProperty("session");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Text that is not a whole number makes Integer.parseInt throw
					// NumberFormatException.
					session = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				session = (Integer)property;
			}
		}
		
		// Solutions repeat as siblings, so all children are scanned. Each one named
		// conflictSolution is decoded through the envelope, keeping the order of the reply.
		if(response.hasProperty("conflictSolution"))
		{
			int cnt = response.getPropertyCount();
			int index = 0;
			conflictSolution = new ArrayList<ConflictSolution>();
			for (index = 0; index < cnt; ++index) {
				PropertyInfo prop = new PropertyInfo();
				response.getPropertyInfo(index, prop);
				if (prop.getValue() != null && prop.name.equals("conflictSolution")) {
					ConflictSolution element = (ConflictSolution) envelope.get(prop.getValue(),
							ConflictSolution.class);
					conflictSolution.add(element);
				}
			}
		}
		
		if(response.hasProperty("teamlistSupported"))
		{
			Object property = response.getProperty("teamlistSupported");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Boolean.valueOf gives true only for "true" in any letter case. Any other
					// text, such as "1", gives false.
					teamlistSupported = Boolean.valueOf(primitive.toString());
				}
			} else if (property != null && property instanceof Boolean) {
				teamlistSupported = (Boolean)property;
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		if (propertyIndex == 0) {
			return session;
		}

		// A null flag is replaced by NullSkip, while a null session is returned as plain null.
		if (propertyIndex == 1) {
			return teamlistSupported == null ? SoapPrimitive.NullSkip : teamlistSupported;
		}
		
		// Solutions start at index 2. With two solutions, the count is 4 and index 3 returns
		// conflictSolution.get(1).
		if (propertyIndex >= 2 && propertyIndex < conflictSolution.size() + 2) {
			return conflictSolution.get(propertyIndex - 2
					 );
		}

		return null;
	}

	@Override
	public int getPropertyCount() {
		// conflictSolution must be set, even to an empty list, before serializing. An empty list
		// gives a count of 2.
		return conflictSolution.size() + 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "session";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "teamlistSupported";
			info.namespace = "";
		}
		if (index >= 2 && index <= conflictSolution.size() + 2) {
			info.type = ConflictSolution.class;
			info.name = "conflictSolution";
			info.namespace = "";
		}

	}

	@Override
	public void setProperty(int index, Object value) {

	}
}
