/*
 * Maps the conflict section of a shopping-list synchronization reply between a SOAP object tree
 * and three typed lists. The parsing constructor looks up each child by name and hands it to the
 * matching list class's own parsing constructor. When a child is absent, its field stays null. For
 * sending, getPropertyCount, getProperty and getPropertyInfo describe the same three slots by
 * index, so an index's value, name and type must be changed together.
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

/**
 * Conflict
 */
public class SynchronizationConflict extends AttributeContainer implements KvmSerializable, Serializable
{
	public SynchronizationConflictList listConflicts;
	public SynchronizationConflictItems itemConflicts;
	public SynchronizationConflictForbiddenNames forbiddenNames;

	public SynchronizationConflictList getListConflicts()
	{
		return listConflicts;
	}

	public void setListConflicts(SynchronizationConflictList value)
	{
		listConflicts = value;
	}

	public SynchronizationConflictItems getItemConflicts()
	{
		return itemConflicts;
	}

	public void setItemConflicts(SynchronizationConflictItems value)
	{
		itemConflicts = value;
	}

	public SynchronizationConflictForbiddenNames getForbiddenNames()
	{
		return forbiddenNames;
	}

	public void setForbiddenNames(SynchronizationConflictForbiddenNames value)
	{
		forbiddenNames = value;
	}

	public SynchronizationConflict()
	{
	}

	public SynchronizationConflict(Object osp, ExtendedSoapSerializationEnvelope envelope)
	{
		if (osp == null) return;

		// A non-null argument that is not a SoapObject fails here with a ClassCastException.
		SoapObject so = (SoapObject) ((AttributeContainer) osp);

		// Each section is checked by name, so a reply that omits a section leaves that field null
		// rather than holding an empty list.
		if (so.hasProperty("listConflicts"))
		{
			Object obj = so.getProperty("listConflicts");
			this.listConflicts = new SynchronizationConflictList(obj, envelope);
		}
		if (so.hasProperty("itemConflicts"))
		{
			Object obj = so.getProperty("itemConflicts");
			this.itemConflicts = new SynchronizationConflictItems(obj, envelope);
		}
		if (so.hasProperty("forbiddenNames"))
		{
			Object obj = so.getProperty("forbiddenNames");
			this.forbiddenNames = new SynchronizationConflictForbiddenNames(obj, envelope);
		}
	}

	@Override
	public Object getProperty(int propertyIndex)
	{
		if (propertyIndex == 0)
		{
			return listConflicts;
		}
		else if (propertyIndex == 1)
		{
			return itemConflicts;
		}
		else if (propertyIndex == 2)
		{
			// Only this slot turns null into NullSkip; slots 0 and 1 return the field itself, even
			// when it is null.
			return forbiddenNames == null ? SoapPrimitive.NullSkip : forbiddenNames;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		// All three slots are declared as vectors, matching the Vector-based list classes that
		// hold them.
		if (propertyIndex == 0)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "listConflicts";
			info.namespace = "";
		}
		if (propertyIndex == 1)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "itemConflicts";
			info.namespace = "";
		}
		if (propertyIndex == 2)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "forbiddenNames";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
