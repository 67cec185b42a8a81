package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * One receipt line with a left text, a right text and a line type. Wire indexes are leftSide 0,
 * rightSide 1 and lineType 2, and getProperty and getPropertyInfo must agree on them.
 */
public class FormattedReceiptItem
extends AttributeContainer
implements KvmSerializable, Serializable {

	private com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType lineType;
	private String leftSide;
	private String rightSide;

	/**
	 * Returns lineType
	 *
	 */
	public com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType getLineType() {
		return this.lineType;
	}

	/**
	 * Sets the value of lineType
	 *
	 * @param arglineType Value to assign to this.lineType
	 */
	public void setLineType(com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType arglineType) {
		this.lineType = arglineType;
	}

	/**
	 * Returns leftSide
	 *
	 */
	public String getLeftSide() {
		return this.leftSide;
	}

	/**
	 * Sets the value of leftSide
	 *
	 * @param argleftSide Value to assign to this.leftSide
	 */
	public void setLeftSide(String argleftSide) {
		this.leftSide = argleftSide;
	}

	/**
	 * Returns rightSide
	 *
	 */
	public String getRightSide() {
		return this.rightSide;
	}

	/**
	 * Sets the value of rightSide
	 *
	 * @param argrightSide Value to assign to this.rightSide
	 */
	public void setRightSide(String argrightSide) {
		this.rightSide = argrightSide;
	}

	public FormattedReceiptItem() {}

	/* constructor */
	FormattedReceiptItem(Object paramSource, ExtendedSoapSerializationEnvelope paramSoapEnvelope) {
		Object TMP_OBJECT;
    
		// A null source leaves every field null. Any source that is not a SoapObject fails the
		// cast below with ClassCastException.
		if (paramSource == null) {
			return;
		}
    
		SoapObject inObj = (SoapObject) paramSource;
    
    
		/* 'LineType' was declared as 'ItemLineType' */
		if (inObj.hasProperty("lineType")) {
			TMP_OBJECT = inObj.getProperty("lineType");
			// The check is for the exact class, so a SoapPrimitive subclass falls through to the
			// instanceof branch.
			if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
				if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
					/* Attempt to define the given value 
					 * as one of the enum values
					 */
					this.lineType = com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType.fromString(((SoapPrimitive) TMP_OBJECT).toString());
				}
			} else if (TMP_OBJECT != null && TMP_OBJECT instanceof ItemLineType) {
				this.lineType = (com.dratarel.wsmodule.models.mobilereceiptservice.ItemLineType) TMP_OBJECT;
			}
		}
		/* 'LeftSide' was declared as 'String' */
		if (inObj.hasProperty("leftSide")) {
			TMP_OBJECT = inObj.getProperty("leftSide");
			if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
				if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
					this.leftSide = ((SoapPrimitive) TMP_OBJECT).toString();
				}
			} else if (TMP_OBJECT != null && TMP_OBJECT instanceof String) {
				this.leftSide = (String) TMP_OBJECT;
			}
		}
		/* 'RightSide' was declared as 'String' */
		if (inObj.hasProperty("rightSide")) {
			TMP_OBJECT = inObj.getProperty("rightSide");
			if (TMP_OBJECT != null && TMP_OBJECT.getClass().equals(SoapPrimitive.class)) {
				if (((SoapPrimitive) TMP_OBJECT).toString() != null) {
					this.rightSide = ((SoapPrimitive) TMP_OBJECT).toString();
				}
			} else if (TMP_OBJECT != null && TMP_OBJECT instanceof String) {
				this.rightSide = (String) TMP_OBJECT;
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// An unset lineType is returned as plain null, while unset strings are returned as
		// SoapPrimitive.NullSkip.
		switch (propertyIndex) {
			/* 'LineType' was declared as 'ItemLineType' */
			case 2: {
				return this.lineType;
			}
			/* 'LeftSide' was declared as 'String' */
			case 0: {
				return this.leftSide == null ? SoapPrimitive.NullSkip : this.leftSide;
			}
			/* 'RightSide' was declared as 'String' */
			case 1: {
				return this.rightSide == null ? SoapPrimitive.NullSkip : this.rightSide;
			}
			default: break;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// This must equal the number of cases handled in getProperty and getPropertyInfo.
		return 3;
	}

	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int propertyIndex, Hashtable arg1, PropertyInfo propertyInfo) {
		switch (propertyIndex) {
			/* 'LineType' was declared as 'ItemLineType' */
			case 2: {
				// lineType is declared as a string on the wire, so the enum travels as text. On
				// read, fromString expects the constant name.
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.name = "lineType";
				propertyInfo.namespace = "";
				break;
			}
			/* 'LeftSide' was declared as 'String' */
			case 0: {
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.name = "leftSide";
				propertyInfo.namespace = "";
				break;
			}
			/* 'RightSide' was declared as 'String' */
			case 1: {
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.name = "rightSide";
				propertyInfo.namespace = "";
				break;
			}
			default: break;
		}
	}

	/**
	 * Writes through this method are ignored. Fields change only through the setters or the
	 * parsing constructor.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void setProperty(int arg0, Object arg1) {
	}

}
