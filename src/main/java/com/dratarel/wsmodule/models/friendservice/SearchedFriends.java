/*
 * Holds one page of friend search results: a total count and a Users list. Both fields have
 * defaults, so a null object or a response missing either property still leaves usable values. The
 * constructor reads count from a text primitive or an Integer and passes the raw users node to the
 * Users constructor. For serialization it exposes exactly two properties, index 0 for count and
 * index 1 for users as a vector; any other index returns null and gets no metadata.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class SearchedFriends extends AttributeContainer implements KvmSerializable, Serializable
{
	public Integer count = 0;
	public Users users = new Users();
	public SearchedFriends() {}
	public SearchedFriends(Object object, ExtendedSoapSerializationEnvelope envelope)
	{
		if(object == null)
			return;
		SoapObject soapObject = (SoapObject)object;
        if (soapObject.hasProperty("count"))
        {
            Object obj = soapObject.getProperty("count");
            // Integer.parseInt throws NumberFormatException on non-numeric text, and that
            // exception leaves this constructor.
            if (obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString() != null)
                    this.count = Integer.parseInt(primitive.toString());
            }
            else if (obj!= null && obj instanceof Integer){
                this.count = (Integer)obj;
            }
        }
        if (soapObject.hasProperty("users"))
        {
            Object obj = soapObject.getProperty("users");
			// The raw node, null included, goes to the Users constructor and replaces the default
			// empty list.
			this.users = new Users(obj, envelope);

        }
	}

    public Integer getCount()
    {
        return this.count;
    }

    public void setCount(Integer input)
    {
        this.count = input;
    }

    public Users getUsers()
	{
		return this.users;
	}

	public void setUsers(Users input)
	{
		this.users = input;
	}

	@Override
	public Object getProperty(int index)
	{
		if(index == 0)
			return this.count;

		// A null users list is sent as the NullSkip marker, while count is returned as is even if
		// set to null.
		if(index == 1)
			return this.users!=null?this.users:SoapPrimitive.NullSkip;

		return null;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		if(index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "count";
			info.namespace="";
		}

		if(index == 1)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "users";
			info.namespace="";
		}

	}

	@Override
	public int getPropertyCount()
	{
		// This count must match the indices that getProperty and getPropertyInfo handle, 0 and 1.
		return 0+2;
	}

	/**
	 * Incoming values are discarded, so fields change only through the constructor or the setters.
	 */
	@Override
	public void setProperty(int index, Object value) {}
}
