/*
 * Holds a loyalty card's counters and flags and converts them to and from ksoap2 SOAP objects. The
 * package-private constructor reads named child properties of a parsed SoapObject into the fields.
 * getProperty, getPropertyInfo and getPropertyCount expose the same nine fields by index for
 * serialization. Those three methods share one index order, from 0 for id to 8 for the
 * registration type, so adding or moving a field means editing all three together. A field stays
 * null whenever the source lacks it, and the getters return the boxed value as stored.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.LoyaltyCardRegistrationType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Extending AttributeContainer lets the ksoap2 layer carry XML attributes beside the nine indexed
 * properties.
 */
public class LoyaltyCard extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Every field is boxed, so null can mean that the property was absent when the object was
	 * parsed.
	 */
	private Integer id;
	private Integer couponsCount;
	private Integer newCouponsCount;
	private Integer giftCertificatesCount;
	private Integer newGiftCertificatesCount;
	private Integer pointsCount;
	private Boolean pointsBookingEnabled;
	private Boolean pointsAddingEnabled;
	/**
	 * This field is read from and written under the wire name "type", not under the field name.
	 */
	private LoyaltyCardRegistrationType loyaltyCardRegistrationType;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public LoyaltyCard() { }

	public Integer getId() { return this.id; }

	public Integer getCouponsCount() { return this.couponsCount; }

	public Integer getNewCouponsCount() { return this.newCouponsCount; }

	public Integer getGiftCertificatesCount() { return this.giftCertificatesCount; }

	public Integer getNewGiftCertificatesCount() { return this.newGiftCertificatesCount; }

	public Integer getPointsCount() { return this.pointsCount; }

	public void setId( Integer value ) { this.id = value; }

	public void setCouponsCount( Integer value ) { this.couponsCount = value; }

	public void setNewCouponsCount( Integer value ) { this.newCouponsCount = value; }

	public void setGiftCertificatesCount( Integer value ) { this.giftCertificatesCount = value; }

	public void setNewGiftCertificatesCount( Integer value ) { this.newGiftCertificatesCount = value; }

	public void setPointsCount( Integer value ) { this.pointsCount = value; }

	public Boolean isPointsBookingEnabled() { return this.pointsBookingEnabled; }

	public void setPointsBookingEnabled( Boolean value ) { this.pointsBookingEnabled = value; }

	public Boolean isPointsAddingEnabled() { return this.pointsAddingEnabled; }

	public void setPointsAddingEnabled( Boolean value ) { this.pointsAddingEnabled = value; }

	public LoyaltyCardRegistrationType getLoyaltyCardRegistrationType() { return this.loyaltyCardRegistrationType; }

	public void setLoyaltyCardRegistrationType( LoyaltyCardRegistrationType value ) { this.loyaltyCardRegistrationType = value; }

	/**
	 * A null source returns at once and leaves every field null, just like the no-argument
	 * constructor. Each block below follows one pattern: a SoapPrimitive has its text converted, a
	 * value already of the field's type is stored as is, and any other value is ignored.
	 */
	LoyaltyCard( Object paramSoapObject, ExtendedSoapSerializationEnvelope exEnv )
	{
		if ( paramSoapObject == null ) 
		{
			return;
		}
		// The cast throws ClassCastException if the source is anything other than a SoapObject.
		SoapObject obj = ( SoapObject ) paramSoapObject;		
		if ( obj.hasProperty( "id" ) ) 
		{
			Object obj1 = obj.getProperty("id");
			// The class comparison is exact, so a subclass of SoapPrimitive skips this branch and
			// also fails the Integer test, leaving id null.
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// The text "42" gives 42, while text such as "12.0" makes parseInt throw
					// NumberFormatException, which aborts the whole constructor.
					this.id = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				// An Integer already produced by the envelope is stored without any parsing.
				this.id = (Integer) obj1;
			}
		}
		// This block and the later ones repeat the id pattern, each for its own property name.
		if ( obj.hasProperty( "couponsCount" ) ) 
		{
			Object obj1 = obj.getProperty("couponsCount");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.couponsCount = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.couponsCount = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "newCouponsCount" ) ) 
		{
			Object obj1 = obj.getProperty("newCouponsCount");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.newCouponsCount = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.newCouponsCount = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "giftCertificatesCount" ) ) 
		{
			Object obj1 = obj.getProperty("giftCertificatesCount");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.giftCertificatesCount = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.giftCertificatesCount = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "newGiftCertificatesCount" ) ) 
		{
			Object obj1 = obj.getProperty("newGiftCertificatesCount");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.newGiftCertificatesCount = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.newGiftCertificatesCount = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "pointsCount" ) ) 
		{
			Object obj1 = obj.getProperty("pointsCount");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.pointsCount = Integer.parseInt(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Integer)
			{
				this.pointsCount = (Integer) obj1;
			}
		}
		if ( obj.hasProperty( "pointsBookingEnabled" ) ) 
		{
			Object obj1 = obj.getProperty("pointsBookingEnabled");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// Boolean.valueOf gives true only for "true" in any letter case. Text such as
					// "1" or "yes" gives false, not null.
					this.pointsBookingEnabled = Boolean.valueOf(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Boolean)
			{
				// A Boolean already produced by the envelope is stored directly.
				this.pointsBookingEnabled = (Boolean) obj1;
			}
		}
		if ( obj.hasProperty( "pointsAddingEnabled" ) ) 
		{
			Object obj1 = obj.getProperty("pointsAddingEnabled");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.pointsAddingEnabled = Boolean.valueOf(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof Boolean)
			{
				this.pointsAddingEnabled = (Boolean) obj1;
			}
		}
		if ( obj.hasProperty( "type" ) ) 
		{
			Object obj1 = obj.getProperty("type");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					// The wire property "type" is converted to the enum by
					// LoyaltyCardRegistrationType.fromString.
					this.loyaltyCardRegistrationType = LoyaltyCardRegistrationType.fromString(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof LoyaltyCardRegistrationType)
			{
				this.loyaltyCardRegistrationType = (LoyaltyCardRegistrationType) obj1;
			}
		}
	}

	/**
	 * Returns the field for index 0 to 8, in the same order as getPropertyInfo; any other index
	 * returns null. For example, getProperty(5) returns pointsCount and getProperty(9) returns
	 * null. Index 8 returns the enum object itself.
	 */
	@Override
	public Object getProperty(int arg0)
	{
		if ( arg0 == 0 ) return this.id;

		if ( arg0 == 1 ) return this.couponsCount;

		if ( arg0 == 2 ) return this.newCouponsCount;

		if ( arg0 == 3 ) return this.giftCertificatesCount;

		if ( arg0 == 4 ) return this.newGiftCertificatesCount;

		if ( arg0 == 5 ) return this.pointsCount;

		if ( arg0 == 6 ) return this.pointsBookingEnabled;

		if ( arg0 == 7 ) return this.pointsAddingEnabled;

		if ( arg0 == 8 ) return this.loyaltyCardRegistrationType;

		return null;
	}

	/**
	 * Fills the given PropertyInfo with the type, the wire name and an empty namespace for one
	 * index. The Hashtable is not read, and an index outside 0 to 8 leaves the PropertyInfo
	 * unchanged.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
	{
		if ( arg0 == 0 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "id";
			arg2.namespace = "";
		}

		if ( arg0 == 1 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "couponsCount";
			arg2.namespace = "";
		}

		if ( arg0 == 2 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "newCouponsCount";
			arg2.namespace = "";
		}

		if ( arg0 == 3 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "giftCertificatesCount";
			arg2.namespace = "";
		}

		if ( arg0 == 4 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "newGiftCertificatesCount";
			arg2.namespace = "";
		}

		if ( arg0 == 5 )
		{
			arg2.type = PropertyInfo.INTEGER_CLASS;
			arg2.name = "pointsCount";
			arg2.namespace = "";
		}

		if ( arg0 == 6 )
		{
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "pointsBookingEnabled";
			arg2.namespace = "";
		}

		if ( arg0 == 7 )
		{
			arg2.type = PropertyInfo.BOOLEAN_CLASS;
			arg2.name = "pointsAddingEnabled";
			arg2.namespace = "";
		}

		if ( arg0 == 8 )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "type";
			arg2.namespace = "";
		}
	}

	/**
	 * This count must stay equal to the nine indices that getProperty and getPropertyInfo handle.
	 */
	@Override
	public int getPropertyCount()
	{
		return 9;
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
