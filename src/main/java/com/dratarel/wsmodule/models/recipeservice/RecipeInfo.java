/*
 * Maps one recipe summary between a SOAP element and ten typed fields: id, title, imageId, rating,
 * and the six total and prepare time values. The two-argument constructor reads each named child
 * on its own, converting primitive text to Integer or String. The three property methods expose
 * the same fields by fixed index 0 to 9 for serialization. The index order in getProperty and
 * getPropertyInfo and the count of 10 must be kept in step, or values would be written under the
 * wrong name or type.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

public class RecipeInfo extends AttributeContainer implements KvmSerializable, Serializable {

	// Properties
	private Integer id;
	private String title;
	private Integer imageId;
	private Integer rating;
	/**
	 * Each time value is stored exactly as sent. No code here computes or cross-checks the hour,
	 * minute and total fields against each other, so hours 1 and minutes 30 leave totalTime at
	 * whatever the response held.
	 */
	private Integer totalTimeHours;
	private Integer totalTimeMinutes;
	private Integer totalTime;
	private Integer prepareTimeHours;
	private Integer prepareTimeMinutes;
	private Integer prepareTime;

	// Constructors
	public RecipeInfo() {
	}

	/**
	 * A null source leaves all ten fields null, and a source that is not a SoapObject fails the
	 * cast. Each field is filled only if its child is present, so a missing child leaves that
	 * field null rather than zero.
	 */
	public RecipeInfo(Object paramSoapObject, ExtendedSoapSerializationEnvelope paramExtendedSoapSerializationEnvelope) {
		if (paramSoapObject == null) return;
		SoapObject soapObject = (SoapObject) (AttributeContainer)paramSoapObject;
		SoapPrimitive soap_sub;

		// The id follows the same three-way pattern as every integer field below: parse a
		// SoapPrimitive, accept an Integer, otherwise ignore.
		if (soapObject.hasProperty("id")) {
			Object obj = soapObject.getProperty("id");
			// The class check is exact, so a SoapPrimitive subclass is not parsed here. Text such
			// as "42" becomes 42, while empty or non-numeric text throws NumberFormatException out
			// of the constructor.
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) id = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				id = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("title")) {
			Object obj = soapObject.getProperty("title");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				// The title keeps the primitive's text unchanged, with no trimming or parsing.
				if (soap_sub.toString() != null) title = soap_sub.toString();
			}
			else if (obj!= null && obj instanceof String) {
				title = (String) obj;
			}
		}

		if (soapObject.hasProperty("imageId")) {
			Object obj = soapObject.getProperty("imageId");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) imageId = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				imageId = (Integer) obj;
			}
		}

		// Rating is parsed the same way with no range check, so "-3" is stored as -3.
		if (soapObject.hasProperty("rating")) {
			Object obj = soapObject.getProperty("rating");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) rating = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				rating = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("totalTimeHours")) {
			Object obj = soapObject.getProperty("totalTimeHours");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) totalTimeHours = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				totalTimeHours = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("totalTimeMinutes")) {
			Object obj = soapObject.getProperty("totalTimeMinutes");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) totalTimeMinutes = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				totalTimeMinutes = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("totalTime")) {
			Object obj = soapObject.getProperty("totalTime");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) totalTime = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				totalTime = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("prepareTimeHours")) {
			Object obj = soapObject.getProperty("prepareTimeHours");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) prepareTimeHours = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				prepareTimeHours = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("prepareTimeMinutes")) {
			Object obj = soapObject.getProperty("prepareTimeMinutes");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) prepareTimeMinutes = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				prepareTimeMinutes = (Integer) obj;
			}
		}

		if (soapObject.hasProperty("prepareTime")) {
			Object obj = soapObject.getProperty("prepareTime");
			if (obj!= null && obj.getClass().equals(SoapPrimitive.class)) {
				soap_sub = (SoapPrimitive) obj;
				if (soap_sub.toString() != null) prepareTime = Integer.parseInt(soap_sub.toString());
			}
			else if (obj!= null && obj instanceof Integer) {
				prepareTime = (Integer) obj;
			}
		}
	}

	// Getter and Setter
	public Integer getId() {
		return id;
	}

	public void setId(Integer object) {
		this.id = object;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String object) {
		this.title = object;
	}

	public Integer getImageId() {
		return imageId;
	}

	public void setImageId(Integer object) {
		this.imageId = object;
	}

	public Integer getRating() {
		return rating;
	}

	public void setRating(Integer object) {
		this.rating = object;
	}

	public Integer getTotalTimeHours() {
		return totalTimeHours;
	}

	public void setTotalTimeHours(Integer object) {
		this.totalTimeHours = object;
	}

	public Integer getTotalTimeMinutes() {
		return totalTimeMinutes;
	}

	public void setTotalTimeMinutes(Integer object) {
		this.totalTimeMinutes = object;
	}

	public Integer getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(Integer object) {
		this.totalTime = object;
	}

	public Integer getPrepareTimeHours() {
		return prepareTimeHours;
	}

	public void setPrepareTimeHours(Integer object) {
		this.prepareTimeHours = object;
	}

	public Integer getPrepareTimeMinutes() {
		return prepareTimeMinutes;
	}

	public void setPrepareTimeMinutes(Integer object) {
		this.prepareTimeMinutes = object;
	}

	public Integer getPrepareTime() {
		return prepareTime;
	}

	public void setPrepareTime(Integer object) {
		this.prepareTime = object;
	}

	// ------------------------------------
	// Property Methods
	// ------------------------------------
	@Override
	public Object getProperty(int index) {
		// id, title and rating are returned as they are, even when null. The other seven fields
		// fall back to the SoapPrimitive.NullSkip marker when null, so with imageId and rating
		// both null, index 2 yields NullSkip but index 3 yields null. Indices outside 0 to 9
		// return null.
		if (index == 0)
			return id;
		if (index == 1)
			return title;
		if (index == 2)
			return imageId != null ? imageId : SoapPrimitive.NullSkip;
		if (index == 3)
			return rating;
		if (index == 4)
			return totalTimeHours != null ? totalTimeHours : SoapPrimitive.NullSkip;
		if (index == 5)
			return totalTimeMinutes != null ? totalTimeMinutes : SoapPrimitive.NullSkip;
		if (index == 6)
			return totalTime != null ? totalTime : SoapPrimitive.NullSkip;
		if (index == 7)
			return prepareTimeHours != null ? prepareTimeHours : SoapPrimitive.NullSkip;
		if (index == 8)
			return prepareTimeMinutes != null ? prepareTimeMinutes : SoapPrimitive.NullSkip;
		if (index == 9)
			return prepareTime != null ? prepareTime : SoapPrimitive.NullSkip;
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Ten matches indices 0 to 9 in getProperty and getPropertyInfo, so adding a field needs
		// all three updated together.
		return 10;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// title is the only property declared STRING_CLASS, and all others are INTEGER_CLASS with
		// an empty namespace. An index outside 0 to 9 leaves info unchanged.
		if (index == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			info.namespace = "";
		}
		if (index == 2) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "imageId";
			info.namespace = "";
		}
		if (index == 3) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "rating";
			info.namespace = "";
		}
		if (index == 4) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalTimeHours";
			info.namespace = "";
		}
		if (index == 5) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalTimeMinutes";
			info.namespace = "";
		}
		if (index == 6) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "totalTime";
			info.namespace = "";
		}
		if (index == 7) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "prepareTimeHours";
			info.namespace = "";
		}
		if (index == 8) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "prepareTimeMinutes";
			info.namespace = "";
		}
		if (index == 9) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "prepareTime";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
