/*
 * Holds one loyalty transaction (timestamp, assignment type, points, title, description, receipt
 * id) and converts it to and from ksoap2 SOAP form. The package-private constructor reads each
 * named child element of an incoming SoapObject into the fields. getProperty, getPropertyInfo and
 * getPropertyCount describe the same six values by index for outgoing serialization. Values come
 * in only through that constructor, since setProperty is empty. The two index-based methods must
 * agree on one index-to-name table, which does not follow the field declaration order.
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

/**
 * Transaction type with public parameters.
 */
public class Transaction extends AttributeContainer implements KvmSerializable, Serializable {

	private Date dateTime;
	/**
	 * Read from and written to the element named assignmentType, not type; it sits at property
	 * index 5.
	 */
	private LoyaltyAssignmentType type;
	private Integer points;
	private String title, description;
	private Integer receiptId;

	public Date getDateTime() {
		return dateTime;
	}

	public void setDateTime(Date dateTime) {
		this.dateTime = dateTime;
	}

	public LoyaltyAssignmentType getType() {
		return type;
	}

	public void setType(LoyaltyAssignmentType type) {
		this.type = type;
	}

	public Integer getPoints() {
		return points;
	}

	public void setPoints(Integer points) {
		this.points = points;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getReceiptId() {
		return receiptId;
	}
	
	public void setReceiptId(Integer receiptId) {
		this.receiptId = receiptId;
	}

	/**
	 * Builds the object from a parsed SOAP node; a null node yields an instance with every field
	 * null. Each element is optional: a missing element, a null value or a value of any other
	 * class leaves its field null. The envelope parameter is not read here.
	 */
	Transaction(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null)
			return;
		// Any argument that is not a SoapObject throws ClassCastException here.
		SoapObject soapthis = (SoapObject) (AttributeContainer) soapObject;

		if (soapthis.hasProperty("dateTime")) {
			Object m_dateTime = soapthis.getProperty("dateTime");
			// The check is on the exact class: a SoapPrimitive carries the element text, which
			// goes through Helper.ConvertFromWebService, while an already deserialized Date is
			// taken as is in the branch below.
			if (m_dateTime != null && m_dateTime.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_dateTime;
				if (j.toString() != null) {
					this.dateTime = Helper.ConvertFromWebService(j.toString());
				}
			} else if (m_dateTime != null && m_dateTime instanceof Date) {
				this.dateTime = (Date) m_dateTime;
			}
		}
		if (soapthis.hasProperty("assignmentType")) {
			Object m_assignmentType = soapthis.getProperty("assignmentType");
			if (m_assignmentType != null && m_assignmentType.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_assignmentType;
				if (j.toString() != null) {
					// The text is passed to LoyaltyAssignmentType.fromString, so that method's
					// matching decides the result.
					this.type = LoyaltyAssignmentType.fromString(j.toString());
				}
			} else if (m_assignmentType != null && m_assignmentType instanceof LoyaltyAssignmentType) {
				this.type = (LoyaltyAssignmentType) m_assignmentType;
			}
		}
		if (soapthis.hasProperty("points")) {
			Object m_points = soapthis.getProperty("points");
			if (m_points != null && m_points.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_points;
				if (j.toString() != null) {
					// For example, the text 25 becomes 25; non-numeric or empty text throws
					// NumberFormatException, which aborts construction of the whole object.
					this.points = Integer.parseInt((j.toString()));
				}
			} else if (m_points != null && m_points instanceof Integer) {
				this.points = (Integer) m_points;
			}
		}
		if (soapthis.hasProperty("title")) {
			Object m_title = soapthis.getProperty("title");
			if (m_title != null && m_title.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_title;
				if (j.toString() != null) {
					this.title = j.toString();
				}
			} else if (m_title != null && m_title instanceof String) {
				this.title = (String) m_title;
			}
		}
		if (soapthis.hasProperty("description")) {
			Object m_description = soapthis.getProperty("description");
			if (m_description != null && m_description.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_description;
				if (j.toString() != null) {
					this.description = j.toString();
				}
			} else if (m_description != null && m_description instanceof String) {
				this.description = (String) m_description;
			}
		}
		
		if (soapthis.hasProperty("receiptId")) {
			Object m_receiptId = soapthis.getProperty("receiptId");
			if (m_receiptId != null && m_receiptId.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive j = (SoapPrimitive) m_receiptId;
				if (j.toString() != null) {
					this.receiptId = Integer.parseInt((j.toString()));
				}
			} else if (m_receiptId != null && m_receiptId instanceof Integer) {
				this.receiptId = (Integer) m_receiptId;
			}
		}

	}

	public Transaction() {
	}

	/** ~SOAP interface members */

	/**
	 * Returns property of SOAP object.
	 * 
	 * @param index
	 *            Property number. Properties are sorted by addition order.
	 */
	public Object getProperty(int index) {
		// The index order is dateTime, points, title, description, receiptId, type, and it must
		// match getPropertyInfo case by case; any index outside 0 to 5 returns null.
		switch (index) {
		case 0:
			return dateTime;
		case 1:
			return points;
		case 2:
			return title;
		case 3:
			// An unset description or receiptId returns the NullSkip marker rather than null, so
			// the serializer can leave those elements out; the other four values are returned even
			// when null.
			return description == null ? SoapPrimitive.NullSkip : description;
		case 4:
			return receiptId == null ? SoapPrimitive.NullSkip : receiptId;
		case 5:
			return type;
		}
		return null;
	}

	/**
	 * Indicates property count in SOAP object.
	 * 
	 * @return Property count in SOAP object.
	 */
	public int getPropertyCount() {
		// Must equal the number of cases handled in getProperty and getPropertyInfo, because the
		// serializer asks for indices 0 through 5.
		return 6;
	}

	/**
	 * Does nothing; properties are read in the constructor.
	 * 
	 * @param index
	 *            Property number. Properties are sorted by addition order.
	 * @param value
	 *            Property value.
	 */
	public void setProperty(int index, Object value) {
	}

	/**
	 * Return property options.
	 * 
	 * @param index
	 *            Property number. Properties are sorted by addition order.
	 * @param properties
	 *            A source, where property options may be set.
	 * @param info
	 *            Property options.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every element is written with an empty namespace; index 5 uses the enum class as its
		// type and the wire name assignmentType.
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "dateTime";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "points";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			info.namespace = "";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "description";
			info.namespace = "";
			break;
		case 4:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "receiptId";
			info.namespace = "";
			break;
		case 5:
			info.type = LoyaltyAssignmentType.class;
			info.name = "assignmentType";
			info.namespace = "";
			break;
		}

	}

}
