/*
 * A plain Serializable bean of fifteen independent fields, with no SOAP conversion methods of its
 * own. Every getter returns the stored value and every setter stores its argument unchanged
 * without validation, so any field may be null until its setter runs.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.models.Title;

import java.io.Serializable;
import java.util.Date;

/**
 * Data of a customer loyalty card to register.
 */
public class LoyaltyCardRegistration implements Serializable {

	/**
	 * Kept apart from the free-text country field; nothing here checks that the two agree or that
	 * this value has two letters.
	 */
	private String countryAlpha2;
	/**
	 * Its type is declared in this same package; the field is null until setLoyaltyProvider is
	 * called.
	 */
	private LoyaltyProvider loyaltyProvider;
	private String cardNumber;
	/**
	 * setBirthday keeps the caller's Date object itself, so later changes to that object also show
	 * through getBirthday.
	 */
	private Date birthday;
	/**
	 * Stored as text, so leading zeros, as in 01234, are preserved.
	 */
	private String zipCode;
	private String username;
	private String password;
	/**
	 * Title comes from the parent models package and, like the other fields, is only stored and
	 * returned here.
	 */
	private Title title;
	private String firstName;
	private String lastName;
	private String email;
	private String street;
	private String houseNumber;
	private String city;
	private String country;

	public String getCountryAlpha2() {
		return countryAlpha2;
	}

	public void setCountryAlpha2(String countryAlpha2) {
		this.countryAlpha2 = countryAlpha2;
	}

	public LoyaltyProvider getLoyaltyProvider() {
		return loyaltyProvider;
	}

	public void setLoyaltyProvider(LoyaltyProvider loyaltyProvider) {
		this.loyaltyProvider = loyaltyProvider;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getHouseNumber() {
		return houseNumber;
	}

	public void setHouseNumber(String houseNumber) {
		this.houseNumber = houseNumber;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
