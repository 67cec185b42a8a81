/*
 * Adds one field, t, after the receipt discount properties it inherits. The constructor lets the
 * superclass read the SoapObject first, then reads the "t" child and converts its text with
 * ReceiptDiscountType.fromString. Indexed access puts t directly after the inherited properties:
 * if the superclass reports 4, t is index 4 and getPropertyCount returns 5, while lower indices go
 * to the superclass.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class ReceiptDiscount extends AbstractJAXBReceiptDiscount implements KvmSerializable, Serializable
{
	public ReceiptDiscountType t;

	public ReceiptDiscount() { }

	@SuppressWarnings("unchecked")
	public ReceiptDiscount( Object paramSoapObject, ExtendedSoapSerializationEnvelope exEnv )
	{
		// The superclass runs before the null check, so it receives a null source as well.
		super( paramSoapObject, exEnv );
		if ( paramSoapObject == null ) 
		{
			return;
		}
		SoapObject obj = ( SoapObject ) paramSoapObject;		
		if ( obj.hasProperty( "t" ) ) 
		{
			Object obj1 = obj.getProperty("t");
			if ( obj1!=null && obj1.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive j = (SoapPrimitive) obj1;
				if(j.toString() != null)
				{
					this.t = ReceiptDiscountType.fromString(j.toString());
				}
			}
			else if (obj1 != null && obj1 instanceof ReceiptDiscountType)
			{
				this.t = (ReceiptDiscountType) obj1;
			}
		}
	}

	@Override
	public Object getProperty(int arg0)
	{
		int propertiesInOBJ = super.getPropertyCount();

		if ( arg0 == 0 + propertiesInOBJ ) {
		ReceiptDiscountType t = this.t;
			// t is sent as its toString text, and a null t is returned as the
			// SoapPrimitive.NullSkip marker.
			return t != null ? t.toString() : SoapPrimitive.NullSkip;
		}		
		else return super.getProperty(arg0);

	}

	@Override
	public int getPropertyCount()
	{
		return 1 + super.getPropertyCount();
	}

	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2)
	{
		// t's index depends on the superclass count, so changing the inherited properties shifts
		// where t is found.
		int propertiesInOBJ = super.getPropertyCount();

		if ( arg0 == 0 + propertiesInOBJ )
		{
			arg2.type = PropertyInfo.STRING_CLASS;
			arg2.name = "t";
			arg2.namespace = "";
		}

		// This runs for every index, including t's, after the t branch has filled arg2.
		super.getPropertyInfo(arg0, arg1, arg2);
	}

	@Override
	public void setProperty(int arg0, Object arg1)
	{
	}

}
