/*
 * Base class for services that call a SOAP web service, building envelopes, resolving the endpoint
 * and wrapping results for callers. A call first resolves the endpoint URL through ServiceUpdater
 * for the portal and this service's updater id, then fetches basic authentication through
 * BasicAuthLayer, saves it, and only then runs the request's RequestProcessor through
 * CommunicationLayer. executeAsyncRequest runs that same synchronous path on an AsyncTask and
 * delivers the wrapped result to the processor's callback on the main thread. The validation
 * helpers report a shared missing-tags result to a callback and return false, so subclasses can
 * stop before sending anything.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;
import android.os.AsyncTask;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.ApplicationType;
import com.dratarel.wsmodule.models.ImagePoolType;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.RetailerCountries;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.userservice.MetaDataElement;
import com.dratarel.wsmodule.models.userservice.MetaDataElements;
import com.dratarel.wsmodule.models.userservice.UserInformation;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;

import org.apache.xml.security.utils.Base64;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Contains methods that are used to communicate with web service. It is extended from child services.
 */
public abstract class ServiceManager implements ICommunicationLayer {


	private static final String LOG_TAG = "ServiceManager";
	protected static final String EMPTY = "";
	protected static byte[] iv = new byte[16];
	private static final float IMAGE_QUALITY = 0.85f;
	private String serviceUpdaterIds;

	/**
	 * Builds a getUserInformation request that carries the device country and language, and pulls
	 * the "userInformation" element out of the reply; executeSyncRequest uses it to fetch user
	 * metadata before a notifyPostLogin call.
	 */
	private RequestProcessor getUserInformationProcessor = new RequestProcessor<ExtendedSoapSerializationEnvelope, UserInformation>() {
		/**
		 * Returns the SoapEnvelope object needed to initialize the request.
		 *
		 * @return A SoapSerializationEnvelope object.
		 */
		@Override
		public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
			ExtendedSoapSerializationEnvelope envelope = createEnvelope();
			final SoapObject soapObject = new SoapObject("http://user.server.dratarel.com/", "getUserInformation");
			envelope.setOutputSoapObject(soapObject);
			MobileContext mobileContext = new MobileContext();
			mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(context));
			mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(context));
			PropertyInfo pi = new PropertyInfo();
			pi.setNamespace(EMPTY);
			pi.setName("mobileContext");
			pi.setType(MobileContext.class);
			pi.setValue(mobileContext);
			soapObject.addProperty(pi);
			// bodyOut is set as well as the output object, so the envelope serialises this
			// SoapObject as its body.
			envelope.bodyOut = soapObject;

			return envelope;
		}

		/**
		 * Parses the result. It takes the service result envelope object and creates object defined by generics.
		 *
		 * @param soapSerializationEnvelope
		 * @return An object defined by class generics.
		 */
		@Override
		public Object processResult(ExtendedSoapSerializationEnvelope soapSerializationEnvelope, Object resultObject) {
			return getResult(UserInformation.class, resultObject, "userInformation", soapSerializationEnvelope);
		}

		@Override
		public Response<UserInformation> getCallback() {
			// Returns no callback, so the processor is only useful synchronously; run through
			// executeAsyncRequest, its result would be dropped.
			return null;
		}
	};

	protected Context context;
	/**
	 * Stays null when the constructor gets a null context, and then the validation helpers fail
	 * silently without notifying the callback.
	 */
	protected ServiceResult missingTagsServiceResult;
	protected ServicesConstant servicesConstant;
	private CommunicationLayer communicationLayer;

	/**
	 * Initialize a service manager object.
	 *
	 * @param context A context.
	 */
	public ServiceManager(Context context, ServicesConstant constants) {

		this.context = context;
		this.servicesConstant = constants;
		// The communication layer is tied to this service's name and is reused for every request
		// and result this manager sends.
		this.communicationLayer = new CommunicationLayer(this, context, servicesConstant.serviceName);

		if (context != null) {
			missingTagsServiceResult = new ServiceResult();
			missingTagsServiceResult.setSoapFault(context.getString(R.string.missing_tags));
			missingTagsServiceResult.setUserMessage(context.getString(R.string.missing_tags));
		}
	}

	protected ExtendedSoapSerializationEnvelope createEnvelope() {

		// Every request is a SOAP 1.1 envelope with mtomMode 0, no adornments, implicit types and
		// non-.NET serialisation.
		ExtendedSoapSerializationEnvelope envelope = new ExtendedSoapSerializationEnvelope(SoapEnvelope.VER11);

		envelope.mtomMode = 0;
		envelope.setAddAdornments(false);
		envelope.implicitTypes = true;
		envelope.dotNet = false;

		return envelope;
	}

	protected <T> boolean isValidShop(RetailerShop shop, Response<T> sRs) {

		// An id of -1 counts as missing in the same way as null, both here and in isValidId.
		if ((shop == null) || (shop.getId() == null) || (shop.getId() == -1)) {
			if (sRs != null && missingTagsServiceResult != null) {
				sRs.onFinished(missingTagsServiceResult);
			}
			return false;
		}

		return true;
	}

	protected <T> boolean isValidId(Integer id, Response<T> sRs) {

		if ((id == null) || (id == -1)) {
			if (sRs != null && missingTagsServiceResult != null) {
				sRs.onFinished(missingTagsServiceResult);
			}
			return false;
		}

		return true;
	}

	protected <T> boolean retailerCountriesAreValid(RetailerCountries rc, Response<T> sRs) {

		// An empty collection is rejected as well as null, so a call never goes out without at
		// least one country.
		if ((rc == null) || (rc.size() == 0)) {
			if (sRs != null && missingTagsServiceResult != null) {
				sRs.onFinished(missingTagsServiceResult);
			}
			return false;
		}

		return true;
	}

	protected <T> boolean isValidPhoneNumber(String phoneNumber, Response<T> sRs) {

		if (!CoreUtils.isPhoneNumberValid(phoneNumber)) {
			if (sRs != null && missingTagsServiceResult != null) {
				sRs.onFinished(missingTagsServiceResult);
			}
			return false;
		}

		return true;
	}

	/**
	 * Finds the result by name at successive depths: a primitive whose name matches, a property of
	 * that name, or an object that itself has that name. Otherwise, if the object has exactly one
	 * child, it recurses into that child. For example, a reply wrapper holding a single "return"
	 * object that contains "userInformation" is unwrapped one level and then matched by property;
	 * with two or more non-matching children it returns null.
	 */
	protected Object getResult(Class<?> resultType, Object resultObject, String resultName, ExtendedSoapSerializationEnvelope envelope) {

		if (resultObject instanceof SoapPrimitive) {

			if (((SoapPrimitive) resultObject).getName().equals(resultName)) {
				return envelope.get(resultObject, resultType);
			}

		} else {

			SoapObject so = (SoapObject) resultObject;

			if (so.hasProperty(resultName)) {

				Object result = so.getProperty(resultName);

				// A property that exists but is null gives null without calling envelope.get.
				if (result == null) {
					return null;
				}

				return envelope.get(result, resultType);

			} else if (so.getName().equals(resultName)) {
				return envelope.get(resultObject, resultType);
			}

			Log.i(LOG_TAG, "getResult: " + so.getPropertyCount());

			if (so.getPropertyCount() == 1) {
				return getResult(resultType, so.getProperty(0), resultName, envelope);
			}
		}

		return null;
	}

	protected <T> void executeAsyncRequest(final RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, final String mName) {

		AsyncTask<Void, Void, ServiceResult<T>> task = new AsyncTask<Void, Void, ServiceResult<T>>() {
			@Override
			protected ServiceResult<T> doInBackground(Void... arg) {
				// Runs the whole synchronous path, including endpoint lookup and authentication,
				// off the main thread.
				ServiceResult sResult = (ServiceResult<T>) executeSyncRequest(processor, mName);
				return sResult;
			}

			@Override
			protected void onPostExecute(ServiceResult<T> result) {
				// onPostExecute runs on the main thread, so callbacks may touch UI; a null
				// callback means the result is discarded.
				if (processor.getCallback() != null) {
					processor.getCallback().onFinished(result);
				}
			}
		};
		task.execute();

	}

	protected <T> Object executeSyncRequest(final RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, final String mName) {
		// Resolves the endpoint for this service's updater id; a String is the URL, while null or
		// a ServiceError means the lookup failed.
		Object request = ServiceUpdater.getInstance(context).getRequestUrl(ApplicationInfo.getPortal(context), servicesConstant.serviceUpdaterId);

		if ((request == null) || (request instanceof ServiceError)) {
			// Failures are still routed through sendResultBack so the caller receives a wrapped
			// result instead of the raw error.
			return communicationLayer.sendResultBack(request, mName);
		} else {

			Object auth = BasicAuthLayer.getBasicAuthentication(context);

			// somewhere there is no BasicAuthentication
			if ((auth == null) || (auth instanceof ServiceError)) {
				return communicationLayer.sendResultBack(auth, mName);
			}

			// The credentials are saved before any request, so later requests and the
			// user-information call read the current registration.
			if (auth instanceof MobileApplicationRegistration) {
				MobileApplicationRegistration authentication = (MobileApplicationRegistration) auth;
				BasicAuthLayer.saveBasicAuth(context, authentication.getUsername(), authentication.getPassword(), authentication.getUserId(), authentication.getRegistrationId());
				Object resultObject;
				// Check if user is registered. If it is, we need also basic user information.
				if ("notifyPostLogin".equals(mName) && ApplicationInfo.isUserRegistered(context)) {
					// Check if basic user information is available. If not,
					// retrieve them and save them into preferences afterwards
					if (EMPTY.equals(SDKPreferences.getApiKey(context)) && (SDKPreferences.getMREId(context) == -1)) {
						resultObject = communicationLayer.executeSync(ServicesConstant.USER_SERVICE.serviceName, "getUserInformation", (String) request, getUserInformationProcessor, authentication);
						if (resultObject instanceof UserInformation) {
							UserInformation userInformation = (UserInformation) resultObject;
							MetaDataElements elements = userInformation.getMetaDataElements();
							if (elements != null) {
								// Scans the metadata for the entry whose trimmed key equals the
								// web-service username and stores its value as the MRE id,
								// stopping at the first match.
								for (MetaDataElement element : elements) {
									String key = element.getKey();
									if ((key != null) && (key.startsWith(""))) {
										key = key.substring(4);
										if ((key != null) && key.equals(authentication.getUsername())) {
											String mreId = element.getValue();
											SDKPreferences.setMREId(context, Integer.valueOf(mreId));
											break;
										}
									}
								}
							}
						}
					}
				}

				// The real request always runs next, whether or not the user-information step ran
				// or found anything.
				resultObject = communicationLayer.executeSync(this.servicesConstant.serviceName, mName, (String) request, processor, authentication);
				return communicationLayer.sendResultBack(resultObject, mName);
			}
			else{
				// An authentication object of any other type yields a result built from null.
				return communicationLayer.sendResultBack(null,mName);
			}

		}
	}

	/**
	 * Unlike executeSyncRequest, this skips BasicAuthLayer and sendResultBack: it returns the raw
	 * endpoint error or the raw processor output.
	 */
	protected <T> Object executeBasicAuthRequestSync(final RequestProcessor<ExtendedSoapSerializationEnvelope, T> processor, final String mName) {

		Object request = ServiceUpdater.getInstance(context).getRequestUrl(ApplicationInfo.getPortal(context), servicesConstant.serviceUpdaterId);

		// return error if no endpoint is found
		if ((request == null) || (request instanceof ServiceError)) {
			return request;
		} else {
			Object resultObject = communicationLayer.executeSync(servicesConstant.serviceName, mName, (String) request, processor);
			return resultObject;
		}
	}

	protected <T> void getImageDownloaderEndpoint(final int imageId, final ImagePoolType poolType, final int width, final int height, final Float quality, final boolean addAuthorisationInfo, final Response<T> callback) {

		ServiceUpdaterTask task = new ServiceUpdaterTask(new TaskCallback() {
			@Override
			public void onResult(Object result) {
				if (result == null) {
					// A null endpoint is reported to the callback as an empty string, not as an
					// error.
					sendResultBackViaCallback(EMPTY, (Response) callback, "getImageUrl");
				} else if (result instanceof ServiceError) {
					sendResultBackViaCallback(result, (Response) callback, "getImageUrl");
				} else {
					String endpointURL = (String) result;
					endpointURL += "?pid=[IMAGE_ID]&pool=[POOL]&width=[WIDTH]&height=[HEIGHT]&quality=[QUALITY]";

					Float imageQuality = quality;
					if (quality == null) {
						imageQuality = IMAGE_QUALITY;
					}

					endpointURL = endpointURL.replace("[POOL]", poolType.getValue());
					endpointURL = endpointURL.replace("[IMAGE_ID]", String.valueOf(imageId));
					endpointURL = endpointURL.replace("[HEIGHT]", String.valueOf(height));
					endpointURL = endpointURL.replace("[WIDTH]", String.valueOf(width));
					endpointURL = endpointURL.replace("[QUALITY]", String.valueOf(imageQuality));

					if (addAuthorisationInfo) {
						String userName = ApplicationInfo.getWsUsername(context);
						String password = ApplicationInfo.getWsPassword(context);
						String endpointURLTemp = userName + ":" + password + "@";

						String urlParts[] = endpointURL.split("://");
						endpointURL = urlParts[0] + "://" + endpointURLTemp + urlParts[1];
					}

					sendResultBackViaCallback(endpointURL, (Response) callback, "getImageUrl");
				}
			}
		});

		task.execute();
	}

	protected void getEndpointUrl(TaskCallback callback) {
		ServiceUpdaterTask task = new ServiceUpdaterTask(callback);
		task.execute();
	}

	protected Object getEndpointSync() {
		return ServiceUpdater.getInstance(context).getRequestUrl(ApplicationInfo.getPortal(context), servicesConstant.serviceUpdaterId);
	}

	/**
	 * Encrypts the message with a key taken from the MD5 of the web-service username and returns
	 * it Base64-encoded; it returns null when there is no username or when encryption throws.
	 */
	protected String encryptAES(String message) {
		String encriptedData = null;
		String md5User = getUserMD5();

		if (md5User != null) {
			try {
				byte[] encryptedData = AES256Clipher.encrypt(iv, message.getBytes(), md5User.getBytes());
				encriptedData = Base64.encode(encryptedData);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		return encriptedData;
	}

	private String getUserMD5() {

		byte[] md5User = null;
		String userName = ApplicationInfo.getWsUsername(context);

		if (userName != null) {
			try {
				// The MD5 string is encoded as UTF-8 and decoded again in getUserMD5, so the key
				// bytes come from that string's default-charset encoding.
				md5User = AES256Clipher.md5(userName).getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				Log.e(LOG_TAG, "Error generating user key for Data logger xml file.");
			}
		}

		if (md5User != null) {
			return new String(md5User);
		} else {
			return null;
		}
	}

	public void updateAuthAndMd5(String username, String password, Integer userId, Integer userRegistrationId) {
		BasicAuthLayer.saveBasicAuth(context, username, password, userId, userRegistrationId);
	}

	protected <T> void sendResultBackViaCallback(T result, final Response<T> aaListener, String methodName) {
		communicationLayer.sendResultBackViaCallback(result, aaListener, methodName);
	}

	/**
	 * Only fields declared directly on fieldType are found, not inherited ones; any lookup or
	 * assignment failure is printed and the target stays unchanged.
	 */
	protected void setField(Object targetObject, Object value, String fieldName, Class<?> fieldType) {
		Field field;
		try {
			field = fieldType.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(targetObject, value);
		} catch (NoSuchFieldException ex) {
			ex.printStackTrace();
		} catch (IllegalAccessException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
	}

	protected String getUsername(Context context) {
		return SDKPreferences.getWsUsername(context);
	}

	protected String getPassword(Context context) {
		return SDKPreferences.getWsPassword(context);
	}

	protected UpdateLevel getUpdateLevel() {
		return ServiceUpdater.getInstance(context).getUpdateLevel();
	}

	protected String getBrandType(Context context) {
		return SDKPreferences.getBrandType(context);
	}

	protected BrandType getBrandTypeEnum(Context context) {
		return BrandType.fromString(SDKPreferences.getBrandType(context));
	}

	protected ApplicationType getApplicationType(Context context) {
		return SDKPreferences.getApplicationType(context);
	}

	/**
	 * Runs the endpoint lookup in the background and passes the raw result, which may be a URL, a
	 * ServiceError or null, to the callback on the main thread.
	 */
	private class ServiceUpdaterTask extends AsyncTask<Void, Void, Object> {

		private TaskCallback mTaskCallback;

		public ServiceUpdaterTask(TaskCallback callback) {
			this.mTaskCallback = callback;
		}

		@Override
		protected Object doInBackground(Void... cUrl) {
			return ServiceUpdater.getInstance(context).getRequestUrl(ApplicationInfo.getPortal(context), servicesConstant.serviceUpdaterId);
		}

		@Override
		protected void onPostExecute(Object result) {
			if (mTaskCallback != null) {
				mTaskCallback.onResult(result);
			}
		}
	}

	public interface TaskCallback {
		void onResult(Object result);
	}

	;
}
