/*
 * Collects device settings through a Builder and persists them with SDKPreferences. init checks
 * that the country and language codes are set, then builds a DeviceInfo whose constructor saves
 * the builder using the application context. The static getters and setDeviceToken then read or
 * change the stored values, so the values the builder supplied are only readable after init has
 * run.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

public class DeviceInfo
{
	private DeviceInfo(Context context, Builder builder)
	{
		SDKPreferences.save(context, builder);
	}

	public static class Builder
	{
		/**
		 * No method here assigns serialNumber, manufacturer or model, so they reach SDKPreferences
		 * as null; deviceToken and phoneName stay null unless their builder methods are called.
		 */
		private String deviceToken = null;
		private String serialNumber = null;
		private String manufacturer = null;
		private String model = null;
		private String phoneName = null;
		private String languageAlpha2;
		private String countryAlpha2;

		public Builder(String languageAlpha2, String countryAlpha2)
		{
			this.languageAlpha2 = languageAlpha2;
			this.countryAlpha2 = countryAlpha2;
		}
		
		public Builder deviceToken(String token)
		{
			this.deviceToken = token;
			return this;
		}

		public Builder phoneName(String phoneName)
		{
			this.phoneName = phoneName;
			return this;
		}

		public DeviceInfo init(Context context)
		{
			// Country is checked before language, so when both are missing the message names
			// CountryAlpha2; init accepts any Context but passes on its application context.
			if(countryAlpha2 == null)
				throw new NullPointerException("CountryAlpha2 cannot be null");

			if(languageAlpha2 == null)
				throw new NullPointerException("LanguageAlpha2 cannot be null");

			return new DeviceInfo(context.getApplicationContext(), this);
		}

		String getDeviceToken()
		{
			return deviceToken;
		}

		String getSerialNumber()
		{
			return serialNumber;
		}

		String getLanguageAlpha2()
		{
			return languageAlpha2;
		}

		String getCountryAlpha2()
		{
			return countryAlpha2;
		}

		String getManufacturer()
		{
			return manufacturer;
		}

		String getModel()
		{
			return model;
		}

		public String getPhoneName()
		{
			return phoneName;
		}
	}

	public static String getDeviceToken(Context context)
	{
		return SDKPreferences.getDeviceToken(context);
	}

	public static void setDeviceToken(Context context, String deviceToken)
	{
		SDKPreferences.setDeviceToken(context, deviceToken);
	}

	public static String getSerialNumber(Context context)
	{
		return SDKPreferences.getSerialNumber(context);
	}

	public static String getLanguageAlpha2(Context context)
	{
		return SDKPreferences.getLanguageAlpha2(context);
	}

	public static String getCountryAlpha2(Context context)
	{
		return SDKPreferences.getCountryAlpha2(context);
	}

	public static String getManufacturer(Context context)
	{
		return SDKPreferences.getManufacturer(context);
	}

	public static String getModel(Context context)
	{
		return SDKPreferences.getModel(context);
	}

	public static String getPhoneName(Context context)
	{
		return SDKPreferences.getPhoneName(context);
	}
}
