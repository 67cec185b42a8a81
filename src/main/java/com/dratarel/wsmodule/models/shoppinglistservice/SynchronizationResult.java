/*
 * Maps the reply of a shopping-list synchronization: a session number, the shopping-list results
 * and a conflict section. The parsing constructor reads each child by name. Session is parsed from
 * text or taken as an Integer, shoppingLists goes through the ShoppingListResults constructor, and
 * conflicts is converted by the envelope with the SynchronizationConflict class. The index methods
 * expose the same three values for serialization in the order session, shoppingLists, conflicts.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SynchronizationResult extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Starts at 0, so a reply without a session child, or with one that is neither text nor an
	 * Integer, leaves 0 here rather than null.
	 */
	public Integer session = 0;

	public ShoppingListResults shoppingLists;

	public SynchronizationConflict conflicts;

	public Integer getSession()
	{
		return session;
	}

	public void setSession(Integer value)
	{
		session = value;
	}

	public ShoppingListResults getShoppingLists()
	{
		return shoppingLists;
	}

	public void setShoppingLists(ShoppingListResults value)
	{
		shoppingLists = value;
	}

	public SynchronizationConflict getConflicts()
	{
		return conflicts;
	}

	public void setConflicts(SynchronizationConflict value)
	{
		conflicts = value;
	}

	public SynchronizationResult()
	{
	}

	public SynchronizationResult(Object osp, ExtendedSoapSerializationEnvelope envelope)
	{
		if (osp == null) return;

		SoapObject so = (SoapObject) ((AttributeContainer) osp);

		if (so.hasProperty("session"))
		{
			Object obj = so.getProperty("session");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				// Text such as 42 gives 42, while text that is not a decimal integer, such as 12a,
				// makes Integer.parseInt throw NumberFormatException.
				if (sp.toString() != null) this.session = Integer.parseInt(sp.toString());
			}
			else if (obj != null && obj instanceof Integer)
			{
				this.session = (Integer) obj;
			}
		}

		if (so.hasProperty("shoppingLists"))
		{
			Object obj = so.getProperty("shoppingLists");
			this.shoppingLists = new ShoppingListResults(obj, envelope);
		}

		if (so.hasProperty("conflicts"))
		{
			// Unlike shoppingLists, this child is converted by the envelope rather than by a
			// constructor call here.
			this.conflicts = (SynchronizationConflict) (Object) envelope.get(so.getProperty("conflicts"), SynchronizationConflict.class);
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			return session;
		}
		else if (propertyIndex == 1)
		{
			// Absent sections are written as NullSkip; session has no such check because it starts
			// at 0.
			return shoppingLists == null ? SoapPrimitive.NullSkip : shoppingLists;
		}
		else if (propertyIndex == 2)
		{
			return conflicts == null ? SoapPrimitive.NullSkip : conflicts;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
	{
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "session";
			info.namespace = "";
		}
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "shoppingLists";
			info.namespace = "";
		}
		if (propertyIndex == 2)
		{
			info.type = (SynchronizationConflict.class);
			info.name = "conflicts";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
