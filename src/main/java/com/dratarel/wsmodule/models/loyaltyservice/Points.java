/*
 * Holds a points balance, a points-per-euro rate and the time of the last update. These are read
 * from the named children of a SoapObject and exposed by index in the order points, pointsPerEuro,
 * lastUpdate. Parsing follows one pattern: primitives are converted from their text, values that
 * already have the right type are stored directly, and missing or other values leave the field
 * null. Only pointsPerEuro is returned as a marker rather than null when it is missing.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class Points extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer points;
	private Integer pointsPerEuro;
	private Date lastUpdate;

	public Points() { }

	public Integer getPoints() { return this.points; }

	public Integer getPointsPerEuro() { return this.pointsPerEuro; }

	public Date getLastUpdate() { return this.lastUpdate; }

	public void setPoints( Integer value ) { this.points = value; }

	public void setPointsPerEuro( Integer value ) { this.pointsPerEuro = value; }

	public void setLastUpdate( Date value ) { this.lastUpdate = value; }

	/**
	 * A null source leaves all three fields null, and a source that is not a SoapObject throws
	 * ClassCastException at the cast.
	 */
	Points( Object paramSoapObject, ExtendedSoapSerializationEnvelope exEnv )
	{
		if ( paramSoapObject == null ) 
		{
			return;
		}
		SoapObject obj = ( SoapObject ) paramSoapObject;		
		if ( obj.hasProperty( "points" ) ) 
		{
			Object obj1 = obj.getProperty("points");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// Text that is not an integer makes parseInt throw NumberFormatException,
					// which aborts construction.
					this.points = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.points = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "pointsPerEuro" ) ) 
		{
			Object obj1 = obj.getProperty("pointsPerEuro");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.pointsPerEuro = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.pointsPerEuro = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "lastUpdate" ) ) 
		{
			Object obj1 = obj.getProperty("lastUpdate");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// Date text is converted by Helper.ConvertFromWebService, while a value that
					// is already a Date skips that step.
					this.lastUpdate = Helper.ConvertFromWebService(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Date)
			{
				this.lastUpdate = (Date) obj1;
			}
		}
	}

	@Override
	public Object getProperty(int arg0)
	{
		if ( arg0 == 0 ) return this.points;

		// A missing rate is returned as the SoapPrimitive.NullSkip marker rather than null; points
		// and lastUpdate return null as it is. For example, a null pointsPerEuro yields NullSkip
		// and a stored 10 yields 10.
		if ( arg0 == 1 ) {
		Object pointsPerEuro = this.pointsPerEuro;
			return pointsPerEuro == null ? SoapPrimitive.NullSkip : pointsPerEuro;
		}

		if ( arg0 == 2 ) return this.lastUpdate;

		return null;
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
	{
		// Only indices 0 to 2 write to the PropertyInfo; the Hashtable argument is not read.
		if ( arg0 == 0 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "points";
			arg2.namespace = "";
		}

		if ( arg0 == 1 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "pointsPerEuro";
			arg2.namespace = "";
		}

		if ( arg0 == 2 )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "lastUpdate";
			arg2.namespace = "";
		}
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
