/*
 * Validates phone numbers: an optional leading plus, then digits only.
 */
package com.dratarel.wsmodule.core;

public class CoreUtils
{
	public static boolean isPhoneNumberValid(String phoneNumber)
	{
		if(phoneNumber == null)
			return false;

		return phoneNumber.matches("^\\+?\\d+$");
	}	
}
