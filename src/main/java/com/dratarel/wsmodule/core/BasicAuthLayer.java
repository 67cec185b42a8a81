package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.remote.MobileDeviceRegistrationService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import valuephone.kobjects.base64.Base64;

/**
 * Holds process-wide basic auth state in static fields. The override stays in effect until
 * cancelOverrideBasicAuth is called.
 */
class BasicAuthLayer {

	private static final String LOG_TAG = "BasicAuthLayer";
	private static boolean overrideBasicAuth = false;
	private static String auth = null;

	static void cancelOverrideBasicAuth() {
		overrideBasicAuth = false;
		auth = null;
	}

	static boolean overrideBasicAuth() {
		return overrideBasicAuth;
	}

	/**
	 * Sets the username and password to authenticate with
	 * basic authentication for the server of the sdk.
	 * This has precedence over the build in authentication.
	 * If you want to switch back to the build in auth, call
	 * {@link #cancelOverrideBasicAuth()}.
	 * 
	 * @param username
	 * 		the username to authenticate with
	 * @param password
	 * 		the password to use for authentication
	 */
	static void setTempBasicAuth(String username, String password) {
		// The override flag is set even when both arguments are null. In that case auth keeps its
		// previous value.
		overrideBasicAuth = true;
		if (username != null || password != null) {
			StringBuffer userpass = new StringBuffer(username);
			userpass.append(':');
			userpass.append(password);
			// Bytes are taken in the platform default charset.
			byte[] raw = userpass.toString().getBytes();

			// The buffer is reused for the header value: it is emptied, then gets "Basic "
			// followed by the Base64 text of "username:password".
			userpass.setLength(0);
			userpass.append("Basic ");

			Base64.encode(raw, 0, raw.length, userpass);
			// Line breaks added by the encoder are removed so the header stays on one line.
			// Example: "user:pass" gives "Basic dXNlcjpwYXNz".
			auth = userpass.toString().replace("\r\n", "");
		}
	}

	static String getTempBasicAuth() {
		return auth;
	}

	/**
	 * Save basic auth credentials in encrypted form. The userId is only
	 * stored if it is not null, the mreId only if it is neither null nor -1.
	 * 
	 * @param context
	 * 		calling components context
	 * @param username
	 * 		username to authenticate with
	 * @param password
	 * 		password to authenticate with
	 * @param userId
	 * 		customer id 
	 * @param mreId
	 * 		mobile application registration id
	 */
	static void saveBasicAuth(Context context, String username, String password, Integer userId, Integer mreId) {
		SDKPreferences.set(context, "WS_USERNAME", AESUtil.encryptCredentials(context, username));
		SDKPreferences.set(context, "WS_PASSWORD", AESUtil.encryptCredentials(context, password));
		if (userId != null) {
			SDKPreferences.setUserId(context, userId);
		}
		// -1 is treated like null here and is never stored.
		if (mreId != null && mreId != -1) {
			SDKPreferences.setMREId(context, mreId);
		}
	}

	/**
	 * Uses the same encoding as setTempBasicAuth but does not touch the override state. Returns
	 * null only when both arguments are null.
	 */
	static String createBasicAuth(String username, String password) {
		String auth = null;
		if (username != null || password != null) {
			StringBuffer userpass = new StringBuffer(username);
			userpass.append(':');
			userpass.append(password);
			byte[] raw = userpass.toString().getBytes();

			userpass.setLength(0);
			userpass.append("Basic ");

			Base64.encode(raw, 0, raw.length, userpass);
			auth = userpass.toString().replace("\r\n", "");
		}
		return auth;
	}

	/**
	 * Try to read the ws_username and ws_password from shared preferences.
	 * If there are no credentials saved, a new mobile application
	 * registration for an anonymous user is requested.
	 * 
	 * @param context
	 * 		the context to retrieve credentials with
	 * @return
	 * 		the stored credentials, the result of the new registration,
	 * 		or null if the registration service could not be created
	 */
	static Object getBasicAuthentication(Context context) {
		Object object = null;
		String username = SDKPreferences.getWsUsername(context);
		String password = SDKPreferences.getWsPassword(context);
		// return if there are credentials
		if (username != null && password != null) {
			MobileApplicationRegistration auth = new MobileApplicationRegistration();
			auth.setUsername(username);
			auth.setPassword(password);
			return auth;
		}

		// no credentials found - register new mobile application
		Constructor<MobileDeviceRegistrationService> constructor;
		try {
			// make the non-public constructor of the service accessible
			constructor = MobileDeviceRegistrationService.class.getDeclaredConstructor(Context.class);
			constructor.setAccessible(true);
			MobileDeviceRegistrationService deviceRegistrationService = constructor.newInstance(context);

			// The registration result is handed to the caller unchanged and is not saved here.
			object = deviceRegistrationService.registerMobileApplicationForAnonymousUserSync();

		} catch (NoSuchMethodException e) {
			Log.e(LOG_TAG, e.getMessage());
		} catch (InstantiationException e) {
			Log.e(LOG_TAG, e.getMessage());
		} catch (IllegalAccessException e) {
			Log.e(LOG_TAG, e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.e(LOG_TAG, e.getMessage());
		} catch (InvocationTargetException e) {
			Log.e(LOG_TAG, e.getMessage());
		}

		return object;
	}
}
