/*
 * Holds one user's registration and profile data and converts it to and from SOAP messages through
 * the ksoap2 KvmSerializable contract. Incoming data arrives through the constructor that takes a
 * SoapObject response, which copies each named child property into a field. Outgoing data leaves
 * through getPropertyCount, getProperty and getPropertyInfo, which a ksoap2 serializer calls for
 * each index from 0 to the count minus one. Those three members share one index order, so the
 * value getProperty returns for index n must be the one whose element name and type
 * getPropertyInfo gives for n. Plain getters and setters let other code read and fill the fields
 * between the two paths.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.registrationservice.LoyaltyCardFeature;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * KvmSerializable lets a ksoap2 envelope write this object one indexed property at a time, and
 * Serializable lets it pass through Java object serialization.
 */
public class User implements KvmSerializable, Serializable
{
	/**
	 * Filled from a "userName" response property or by setUserName, but getUserName and index 9 of
	 * getProperty both read email instead of this field.
	 */
	private String userName;
	/**
	 * Boxed, so it can hold null after setReceiveNews(null), but both constructors start it at
	 * false, so index 11 of getProperty is otherwise non-null.
	 */
	private Boolean receiveNews;
	private String email;
	/**
	 * Read with Title.fromString from a primitive response value and written out with toString, so
	 * a title keeps its value only if those two calls give back the same title.
	 */
	private Title title;
	private String firstName;
	private String lastName;
	private String addressStreet;
	private String addressStreetNumber;
	private String city;
	private String postalCode;
	private String countryCode;
	/**
	 * Parsed from response text by Helper.ConvertFromWebService, or taken as it is when the
	 * response property already holds a Date.
	 */
	private Date birthday;
	private String password;
	private String personalQuestion;
	private String personalQuestionAnswer;
	private String knowsAboutUsFrom;
	private String brand;
	private String locale;
	private String phoneNumber;
	private String phoneName;
	/**
	 * The only nested complex value: it is read through the envelope and written at index 20 with
	 * its own class as the declared type.
	 */
	private LoyaltyCardFeature loyaltyCardFeature;

	public User()
	{
		// email has not been assigned yet, so this leaves userName null.
		this.userName = this.email;
		this.receiveNews = false;
	}

	/**
	 * Builds a user from a SOAP response, and the envelope is used only for the nested
	 * loyaltyCardFeature. Any property that is missing from the response leaves its field at the
	 * value set by the first two statements.
	 */
	public User(Object response, ExtendedSoapSerializationEnvelope envelope)
	{
		this.userName = this.email;
		this.receiveNews = false;

		// A null response gives the same state as the no-argument constructor.
		if (response == null)
			return;

		// A non-null response that is not a SoapObject throws ClassCastException here.
		SoapObject complexResult = (SoapObject) response;

		// Every block below follows one pattern. If the property exists, a value whose class is
		// exactly SoapPrimitive is converted from its text, and a value already of the field's
		// type is assigned directly. Any other value, including null, leaves the field unchanged.
		// Because the first test compares classes with equals, a subclass of SoapPrimitive does
		// not take the text branch.
		if (complexResult.hasProperty("email"))
		{
			Object propertyResult = complexResult.getProperty("email");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				// A primitive whose text is null leaves email as it was.
				if (j.toString() != null)
				{
					email = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				email = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("title"))
		{
			Object propertyResult = complexResult.getProperty("title");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					// The primitive's text is converted by Title.fromString, while a value already
					// of type Title skips the conversion.
					title = Title.fromString(j.toString());
				}
			}
			else if (propertyResult != null && propertyResult instanceof Title)
			{
				title = (Title) propertyResult;
			}
		}
		if (complexResult.hasProperty("firstName"))
		{
			Object propertyResult = complexResult.getProperty("firstName");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					firstName = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				firstName = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("lastName"))
		{
			Object propertyResult = complexResult.getProperty("lastName");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					lastName = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				lastName = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("addressStreet"))
		{
			Object propertyResult = complexResult.getProperty("addressStreet");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					addressStreet = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				addressStreet = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("addressStreetNumber"))
		{
			Object propertyResult = complexResult.getProperty("addressStreetNumber");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					addressStreetNumber = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				addressStreetNumber = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("city"))
		{
			Object propertyResult = complexResult.getProperty("city");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					city = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				city = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("postalCode"))
		{
			Object propertyResult = complexResult.getProperty("postalCode");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					postalCode = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				postalCode = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("countryCode"))
		{
			Object propertyResult = complexResult.getProperty("countryCode");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					countryCode = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				countryCode = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("userName"))
		{
			Object propertyResult = complexResult.getProperty("userName");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					userName = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				userName = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("birthday"))
		{
			Object propertyResult = complexResult.getProperty("birthday");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					// The primitive's text goes to Helper.ConvertFromWebService to become a Date.
					birthday = Helper.ConvertFromWebService(j.toString());
				}
			}
			else if (propertyResult != null && propertyResult instanceof Date)
			{
				birthday = (Date) propertyResult;
			}
		}
		if (complexResult.hasProperty("receiveNews"))
		{
			Object propertyResult = complexResult.getProperty("receiveNews");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					// Boolean.valueOf yields true only for "true" in any letter case, so "TRUE"
					// gives true, while "1" or "yes" give false instead of throwing.
					receiveNews = Boolean.valueOf(j.toString());
				}
			}
			else if (propertyResult != null && propertyResult instanceof Boolean)
			{
				receiveNews = (Boolean) propertyResult;
			}
		}
		if (complexResult.hasProperty("password"))
		{
			Object propertyResult = complexResult.getProperty("password");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					password = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				password = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("personalQuestion"))
		{
			Object propertyResult = complexResult.getProperty("personalQuestion");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					personalQuestion = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				personalQuestion = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("personalQuestionAnswer"))
		{
			Object propertyResult = complexResult.getProperty("personalQuestionAnswer");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					personalQuestionAnswer = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				personalQuestionAnswer = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("knowsAboutUsFrom"))
		{
			Object propertyResult = complexResult.getProperty("knowsAboutUsFrom");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					knowsAboutUsFrom = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				knowsAboutUsFrom = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("brand"))
		{
			Object propertyResult = complexResult.getProperty("brand");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					brand = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				brand = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("locale"))
		{
			Object propertyResult = complexResult.getProperty("locale");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					locale = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				locale = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("phoneNumber"))
		{
			Object propertyResult = complexResult.getProperty("phoneNumber");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					phoneNumber = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				phoneNumber = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("phoneName"))
		{
			Object propertyResult = complexResult.getProperty("phoneName");
			if (propertyResult != null && propertyResult.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive j = (SoapPrimitive) propertyResult;
				if (j.toString() != null)
				{
					phoneName = j.toString();
				}
			}
			else if (propertyResult != null && propertyResult instanceof String)
			{
				phoneName = (String) propertyResult;
			}
		}
		if (complexResult.hasProperty("loyaltyCardFeature"))
		{
			// Unlike the other properties, the raw value goes to envelope.get together with the
			// target class. The result is cast, so any non-null result of another class throws
			// ClassCastException.
			loyaltyCardFeature = (LoyaltyCardFeature) envelope.get(complexResult.getProperty("loyaltyCardFeature"), LoyaltyCardFeature.class);
		}
	}

	public String getEmail()
	{
		return email;
	}

	public Title getTitle()
	{
		return title;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getLastName()
	{
		return lastName;
	}

	public String getAddressStreet(){return addressStreet;}

	private String  getAddressStreetNumber(){return addressStreetNumber;}

	public String getCity(){return city;}

	public String getPostalCode(){return postalCode;}

	public String getCountryCode(){return countryCode;}

	// the e-mail address serves as the user name
	public String getUserName()
	{
		return email;
	}

	private Date getBirthday()
	{
		return birthday;
	}

	/**
	 * Returns the boxed value, which is null only after setReceiveNews(null).
	 */
	public Boolean isReceiveNews()
	{
		return receiveNews;
	}

	public String getPassword()
	{
		return password;
	}

	public String getPersonalQuestion()
	{
		return personalQuestion;
	}

	public String getPersonalQuestionAnswer()
	{
		return personalQuestionAnswer;
	}

	private String getKnowsAboutUsFrom()
	{
		return knowsAboutUsFrom;
	}

	public String getBrand()
	{
		return brand;
	}

	public String getLocale()
	{
		return locale;
	}

	public String getPhoneNumber()
	{
		return phoneNumber;
	}

	private String getPhoneName()
	{
		return phoneName;
	}

	private LoyaltyCardFeature getLoyaltyCardFeature()
	{
		return loyaltyCardFeature;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setTitle(Title title)
	{
		this.title = title;
	}

	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}

	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}

	private void setAddressStreet(String addressStreet){this.addressStreet = addressStreet;}

	private void setAddressStreetNumber(String addressStreetNumber) {this.addressStreetNumber=addressStreetNumber;}

	private void setCity(String city) {this.city=city;}

	private void setPostalCode(String postalCode){this.postalCode=postalCode;}

	private void setCountryCode(String countryCode){this.countryCode=countryCode;}

	/**
	 * This does not change getUserName or the serialized userName element, because both read
	 * email. To change what is sent as the user name, set the email instead.
	 */
	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	private void setBirthday(Date birthday)
	{
		this.birthday = birthday;
	}

	public void setReceiveNews(Boolean receiveNews)
	{
		this.receiveNews = receiveNews;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public void setPersonalQuestion(String personalQuestion)
	{
		this.personalQuestion = personalQuestion;
	}

	public void setPersonalQuestionAnswer(String personalQuestionAnswer)
	{
		this.personalQuestionAnswer = personalQuestionAnswer;
	}

	private void setKnowsAboutUsFrom(String knowsAboutUsFrom)
	{
		this.knowsAboutUsFrom = knowsAboutUsFrom;
	}

	/**
	 * setBrand and setLocale are package-private, so apart from the response constructor, only
	 * code in this package can fill brand and locale.
	 */
	void setBrand(String brand)
	{
		this.brand = brand;
	}

	void setLocale(String locale)
	{
		this.locale = locale;
	}

	public void setPhoneNumber(String phoneNumber)
	{
		this.phoneNumber = phoneNumber;
	}

	private void setPhoneName(String phoneName)
	{
		this.phoneName = phoneName;
	}

	private void setLoyaltyCardFeature(LoyaltyCardFeature loyaltyCardFeature)
	{
		this.loyaltyCardFeature = loyaltyCardFeature;
	}

	/**
	 * Returns the value for one serialization index and must list the same indices, in the same
	 * order, as getPropertyInfo. Optional fields return SoapPrimitive.NullSkip when they are null.
	 * email, firstName, lastName, receiveNews, password, brand and locale are returned as they
	 * are, even when null.
	 */
	public Object getProperty(int i)
	{
		if (i == 0)
		{
			return email;
		}
		if (i == 1)
		{
			// The title goes out as its toString text, matching the STRING_CLASS type declared for
			// index 1, and a null title becomes NullSkip.
			return title != null ? title.toString() : SoapPrimitive.NullSkip;
		}
		if (i == 2)
		{
			return firstName;
		}
		if (i == 3)
		{
			return lastName;
		}
		if (i == 4)
		{
			// For example, with addressStreet null, index 4 returns NullSkip, whereas with email
			// null, index 0 returns plain null.
			return ((addressStreet != null) ? addressStreet : SoapPrimitive.NullSkip);
		}
		if (i == 5)
		{
			return ((addressStreetNumber != null) ? addressStreetNumber : SoapPrimitive.NullSkip);
		}
		if (i == 6)
		{
			return ((city != null) ? city : SoapPrimitive.NullSkip);
		}
		if (i == 7)
		{
			return ((postalCode != null) ? postalCode : SoapPrimitive.NullSkip);
		}
		if (i == 8)
		{
			return ((countryCode != null) ? countryCode : SoapPrimitive.NullSkip);
		}
		if (i == 9)
		{
			// getPropertyInfo names this index userName, but the value sent is email, so the
			// transmitted user name always equals the email address.
			return email;
		}
		if (i == 10)
		{
			// The Date object itself is returned, not a formatted string.
			return ((birthday != null) ? birthday : SoapPrimitive.NullSkip);
		}
		if (i == 11)
		{
			return receiveNews;
		}
		if (i == 12)
		{
			return password;
		}
		if (i == 13)
		{
			return ((personalQuestion != null) ? personalQuestion : SoapPrimitive.NullSkip);
		}
		if (i == 14)
		{
			return ((personalQuestionAnswer != null) ? personalQuestionAnswer : SoapPrimitive.NullSkip);
		}
		if (i == 15)
		{
			return ((knowsAboutUsFrom != null) ? knowsAboutUsFrom : SoapPrimitive.NullSkip);
		}
		if (i == 16)
		{
			return brand;
		}
		if (i == 17)
		{
			return locale;
		}
		if (i == 18)
		{
			return ((phoneNumber != null) ? phoneNumber : SoapPrimitive.NullSkip);
		}
		if (i == 19)
		{
			return ((phoneName != null) ? phoneName : SoapPrimitive.NullSkip);
		}
		if (i == 20)
		{
			// The nested object is returned whole, matching the LoyaltyCardFeature class type that
			// getPropertyInfo declares for index 20.
			return ((loyaltyCardFeature != null) ? loyaltyCardFeature : SoapPrimitive.NullSkip);
		}
		// Any index outside 0 to 20, negatives included, gives null.
		return null;
	}

	/**
	 * This must equal the number of indices that both getProperty and getPropertyInfo handle, 0 to
	 * 20. For example, adding a field at index 21 needs 22 here and a new branch in both methods,
	 * or getProperty returns null for that index.
	 */
	public int getPropertyCount()
	{
		return 21;
	}

	/**
	 * Response values are assigned by the SoapObject constructor, not through this method, so a
	 * call here leaves the object unchanged.
	 */
	public void setProperty(int i, Object o)
	{
	}

	/**
	 * Fills the given PropertyInfo with the element name and type for index i, and the hashtable
	 * argument is not read. Every index uses STRING_CLASS except 11, which uses BOOLEAN_CLASS, and
	 * 20, which uses the LoyaltyCardFeature class. An index outside 0 to 20 leaves propertyInfo as
	 * it came in. The names here match the property names the constructor reads, so a value
	 * written out can be read back.
	 */
	public void getPropertyInfo(int i, Hashtable hashtable, PropertyInfo propertyInfo)
	{
		if (i == 0)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "email";
			propertyInfo.namespace = "";
		}
		if (i == 1)
		{
			// Declared as a string because getProperty sends the title's toString text rather than
			// the Title object.
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "title";
			propertyInfo.namespace = "";
		}
		if (i == 2)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "firstName";
			propertyInfo.namespace = "";
		}
		if (i == 3)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "lastName";
			propertyInfo.namespace = "";
		}
		if (i == 4)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "addressStreet";
			propertyInfo.namespace = "";
		}
		if (i == 5)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "addressStreetNumber";
			propertyInfo.namespace = "";
		}
		if (i == 6)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "city";
			propertyInfo.namespace = "";
		}
		if (i == 7)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "postalCode";
			propertyInfo.namespace = "";
		}
		if (i == 8)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "countryCode";
			propertyInfo.namespace = "";
		}
		if (i == 9)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			// This element is named userName, but getProperty supplies email at this index.
			propertyInfo.name = "userName";
			propertyInfo.namespace = "";
		}
		if (i == 10)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "birthday";
			propertyInfo.namespace = "";
		}
		if (i == 11)
		{
			// This is the only BOOLEAN_CLASS entry, matching the Boolean returned at index 11.
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "receiveNews";
			propertyInfo.namespace = "";
		}
		if (i == 12)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "password";
			propertyInfo.namespace = "";
		}
		if (i == 13)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "personalQuestion";
			propertyInfo.namespace = "";
		}
		if (i == 14)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "personalQuestionAnswer";
			propertyInfo.namespace = "";
		}
		if (i == 15)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "knowsAboutUsFrom";
			propertyInfo.namespace = "";
		}
		if (i == 16)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "brand";
			propertyInfo.namespace = "";
		}
		if (i == 17)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "locale";
			propertyInfo.namespace = "";
		}
		if (i == 18)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "phoneNumber";
			propertyInfo.namespace = "";
		}
		if (i == 19)
		{
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "phoneName";
			propertyInfo.namespace = "";
		}
		if (i == 20)
		{
			// The type is the class itself rather than a PropertyInfo constant, so the nested
			// object is described by its own class instead of as a string.
			propertyInfo.type = LoyaltyCardFeature.class;
			propertyInfo.name = "loyaltyCardFeature";
			propertyInfo.namespace = "";
		}
	}
}
