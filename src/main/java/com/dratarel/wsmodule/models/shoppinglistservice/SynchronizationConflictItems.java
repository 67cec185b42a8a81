/*
 * Holds the item conflicts of a synchronization conflict as a vector. Each container child of a
 * SOAP object is turned into an ItemConflict through the envelope, and the list is written back as
 * repeated elements named conflict.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;

/**
 * ItemConflict list of a conflict
 */
public class SynchronizationConflictItems extends Vector<ItemConflict> implements KvmSerializable
{
	public SynchronizationConflictItems()
	{
	}

	@SuppressWarnings("unchecked")
	public SynchronizationConflictItems(Object osp, ExtendedSoapSerializationEnvelope envelope)
	{
		if (osp == null) return;

		SoapObject so = (SoapObject) osp;
		int count = so.getPropertyCount();

		for (int i = 0; i < count; i++)
		{
			Object obj = so.getProperty(i);

			// Null children and non-container children are skipped, so the list can be shorter
			// than the child count.
			if (obj != null && obj instanceof AttributeContainer)
			{
				// The conversion of each child is left to the envelope, which is given the target
				// class.
				ItemConflict newItem = (ItemConflict) (Object) envelope.get((AttributeContainer) so.getProperty(i), ItemConflict.class);

				add(newItem);
			}
		}
	}

	/**
	 * Returns a certain item of the list.
	 */
	@Override
	public Object getProperty(int index)
	{
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus
		// one.
		return get(index);
	}

	/**
	 * Returns the number of items in the list.
	 */
	@Override
	public int getPropertyCount()
	{
		return size();
	}

	/**
	 * Returns information about a certain item of the list
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
	{
		// The index is ignored, so every element gets the same name and type.
		info.name = "conflict";
		info.type = ItemConflict.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
