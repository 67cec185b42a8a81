/*
 * Builds and reads the SynchronizeShoppingList request: a teamlistSupported flag plus any number
 * of shopping lists sent as repeated shoppingList elements. The parsing constructor scans every
 * child, converts those named shoppingList through the envelope, and reads the flag from text or a
 * Boolean. For serialization the flag takes index 0 and the lists take indexes 1 to n, so the
 * property count is the list size plus one.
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

/**
 * Implements SynchronizeShoppingList Request for soap ksoap
 */
public class SynchronizeShoppingList extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Must be non-null before the object is serialized, because getPropertyCount and getProperty
	 * read its size.
	 */
	public ArrayList<ShoppingList> shoppingList;
	public Boolean teamlistSupported;

	public ArrayList<ShoppingList> getShoppingList()
	{
		return shoppingList;
	}

	public void setShoppingList(ArrayList<ShoppingList> value)
	{
		shoppingList = value;
	}

	public Boolean isTeamlistSupported()
	{
		return teamlistSupported;
	}

	public void setTeamlistSupported(Boolean value)
	{
		teamlistSupported = value;
	}

	public SynchronizeShoppingList()
	{

	}

	public SynchronizeShoppingList(Object osp, ExtendedSoapSerializationEnvelope envelope)
	{
		if (osp == null) return;

		SoapObject so = (SoapObject) ((AttributeContainer) osp);

		if (so.hasProperty("shoppingList"))
		{
			// The loop runs over all children, not just the list entries, because the named lookup
			// above only tells whether at least one shoppingList child exists.
			int count = so.getPropertyCount();
			shoppingList = new ArrayList<>();

			// collect every child element named "shoppingList"
			for (int i = 0; i < count; i++)
			{
				PropertyInfo pi = new PropertyInfo();
				so.getPropertyInfo(i, pi);

				// Only children whose name is shoppingList and whose value is non-null become list
				// entries; the teamlistSupported child is read separately below.
				if (pi.getValue() != null && pi.name.equals("shoppingList"))
				{
					ShoppingList newItem = (ShoppingList) (Object) envelope.get(pi.getValue(), ShoppingList.class);
					shoppingList.add(newItem);
				}
			}
		}
		if (so.hasProperty("teamlistSupported"))
		{
			Object obj = so.getProperty("teamlistSupported");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				// Boolean.valueOf yields true only for the text true in any letter case; any other
				// text, such as 1, gives false.
				if (sp.toString() != null) teamlistSupported = Boolean.valueOf(sp.toString());
			}
			else if (obj != null && obj instanceof Boolean)
			{
				teamlistSupported = (Boolean) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
			return teamlistSupported == null ? SoapPrimitive.NullSkip : teamlistSupported;
		else if (index >= 1 && index < shoppingList.size() + 1) return shoppingList.get(index - 1);
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return shoppingList.size() + 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "teamlistSupported";
			info.namespace = "";
		}
		if (index >= 1 && index <= shoppingList.size() + 1)
		{
			info.type = (ShoppingList.class);
			info.name = "shoppingList";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
