/*
 * Maps a friend entry of the shopping-list service between SOAP and Java: an id, a first and last
 * name, an image id, a gender and a friendship state. The parsing constructor looks up each child
 * by name and accepts either its text form or an already typed value. It converts the text with
 * Integer.parseInt for the two numbers and with the fromString methods of Gender and
 * FriendshipState for the two enumerations. For serialization the six values are exposed by index
 * in the order id, firstName, lastName, imageId, gender, state, and getProperty and
 * getPropertyInfo must keep that order in step.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.FriendshipState;
import com.dratarel.wsmodule.models.Gender;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class VpFriend extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer id;
	public String firstName;
	public String lastName;
	public Integer imageId;
	public Gender gender;
	public FriendshipState state;

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer value)
	{
		id = value;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public void setFirstName(String value)
	{
		firstName = value;
	}

	public String getLastName()
	{
		return lastName;
	}

	public void setLastName(String value)
	{
		lastName = value;
	}

	public Integer getImageId()
	{
		return imageId;
	}

	public void setImageId(Integer value)
	{
		imageId = value;
	}

	public Gender getGender()
	{
		return gender;
	}

	public void setGender(Gender value)
	{
		gender = value;
	}

	public FriendshipState getState()
	{
		return state;
	}

	public void setState(FriendshipState value)
	{
		state = value;
	}

	public VpFriend()
	{
	}

	public VpFriend(Object osp, ExtendedSoapSerializationEnvelope envelope)
	{
		if (osp == null) return;
		// A non-null argument that is not a SoapObject fails here with a ClassCastException; an
		// absent child leaves its field null.
		SoapObject so = (SoapObject) ((AttributeContainer) osp);

		if (so.hasProperty("id"))
		{
			Object obj = so.getProperty("id");
			// getClass().equals is an exact type check, so a subclass of SoapPrimitive falls
			// through to the instanceof branch and is then ignored.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				// Text such as 17 becomes 17, while non-numeric text makes Integer.parseInt throw
				// NumberFormatException and ends the constructor.
				if (sp.toString() != null) id = Integer.parseInt(sp.toString());
			}
			else if (obj != null && obj instanceof Integer)
			{
				id = (Integer) obj;
			}
		}

		if (so.hasProperty("imageId"))
		{
			Object obj = so.getProperty("imageId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) imageId = Integer.parseInt(sp.toString());
			}
			else if (obj != null && obj instanceof Integer)
			{
				imageId = (Integer) obj;
			}
		}

		// Names are copied from the primitive's text; unlike the numbers they need no parsing, so
		// any text is accepted.
		if (so.hasProperty("firstName"))
		{
			Object obj = so.getProperty("firstName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) firstName = sp.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				firstName = (String) obj;
			}
		}

		if (so.hasProperty("lastName"))
		{
			Object obj = so.getProperty("lastName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) lastName = sp.toString();
			}
			else if (obj != null && obj instanceof String)
			{
				lastName = (String) obj;
			}
		}

		if (so.hasProperty("gender"))
		{
			Object obj = so.getProperty("gender");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) gender = Gender.fromString(sp.toString());
			}
			else if (obj != null && obj instanceof Gender)
			{
				gender = (Gender) obj;
			}
		}

		if (so.hasProperty("state"))
		{
			Object obj = so.getProperty("state");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive sp = (SoapPrimitive) obj;
				if (sp.toString() != null) state = FriendshipState.fromString(sp.toString());
			}
			else if (obj != null && obj instanceof FriendshipState)
			{
				state = (FriendshipState) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
		{
			// The four plain values are returned as stored, null included, while gender and state
			// below are sent as their toString text, or as NullSkip when unset.
			return id;
		}
		else if (index == 1)
		{
			return firstName;
		}
		else if (index == 2)
		{
			return lastName;
		}
		else if (index == 3)
		{
			return imageId;
		}
		else if (index == 4)
		{
			return gender != null ? gender.toString() : SoapPrimitive.NullSkip;
		}
		else if (index == 5)
		{
			return state != null ? state.toString() : SoapPrimitive.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		// Must match the index branches in getProperty and getPropertyInfo, which use indexes 0 to
		// 5.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info)
	{
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "firstName";
			info.namespace = "";
		}
		if (index == 2)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastName";
			info.namespace = "";
		}
		if (index == 3)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageId";
			info.namespace = "";
		}
		if (index == 4)
		{
			// Gender and state are declared as strings because getProperty hands them out as text,
			// not as enum values.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "gender";
			info.namespace = "";
		}
		if (index == 5)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "state";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}
}
