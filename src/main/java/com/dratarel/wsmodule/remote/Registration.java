/*
 * Gathers registration-related operations behind one public class: captcha creation and user
 * sign-up, device and application registration and login, URL lookups for web pages, and fetching
 * user information. Each method forwards its arguments unchanged to one of four helper services
 * and returns nothing itself. Results come back through the given Response callback. The helpers
 * are either all created from one Context or all supplied through the package-private constructor,
 * and nothing here replaces them afterwards.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.userservice.UserInformation;

public class Registration {
	/**
	 * Serves createCaptcha and registerUser.
	 */
	private RegistrationService registrationService;
	/**
	 * Serves the login check, listing and registering devices, registering an application, and
	 * loginUser.
	 */
	private MobileDeviceRegistrationService mobileDeviceRegistrationService;
	/**
	 * Serves every URL getter below; each reports its answer as a String through the Response.
	 */
	private UrlHelper urlHelper;
	private UserService userService;

	/**
	 * Builds all four helpers from the same Context; the Context itself is not stored in this
	 * class.
	 */
	public Registration(Context context) {
		registrationService = new RegistrationService(context);
		mobileDeviceRegistrationService = new MobileDeviceRegistrationService(context);
		urlHelper = new UrlHelper(context);
		userService = new UserService(context);
	}

	/**
	 * Takes already built helpers, so code in the same package can provide its own instances
	 * instead of having them built from a Context.
	 */
	Registration(RegistrationService registrationService,
			MobileDeviceRegistrationService mobileDeviceRegistrationService, UrlHelper urlHelper, UserService userService) {
		this.registrationService = registrationService;
		this.mobileDeviceRegistrationService = mobileDeviceRegistrationService;
		this.urlHelper = urlHelper;
		this.userService = userService;
	}

	public void createCaptcha(Response<CaptchaImage> response) {
		registrationService.createCaptcha(response);
	}

	public void registerUser(User user, Captcha captcha, Options options, Response<RegistrationResponse> response) {
		registrationService.registerUser(user, captcha, options, response);
	}

	/**
	 * Takes no user name or password, unlike the other device registration calls below.
	 */
	public void checkMobileApplicationRegistrationLogin(Response<Void> response) {
		mobileDeviceRegistrationService.checkMobileApplicationRegistrationLogin(response);
	}

	public void getMobileDevicesForRegisteredUser(String userName, String password,
			Response<MobileDevices> response) {
		mobileDeviceRegistrationService.getMobileDevicesForRegisteredUser(userName, password, response);
	}

	public void registerMobileDeviceForRegisteredUser(String userName, String password,
			Response<MobileDeviceRegistrationResponse> response) {
		mobileDeviceRegistrationService.registerMobileDeviceForRegisteredUser(userName, password, response);
	}

	public void registerMobileApplicationForRegisteredUser(String userName, String password,
			Integer applicationId, Response<MobileApplicationRegistration> response) {
		mobileDeviceRegistrationService.registerMobileApplicationForRegisteredUser(userName, password,
				applicationId, response);
	}

	public void loginUser(String userName, String password, Response<LoginResponse> response) {
		mobileDeviceRegistrationService.loginUser(userName, password, response);
	}

	/**
	 * countryId is a primitive int here, so a null country cannot be passed, unlike the Integer
	 * and String arguments of the recipe calls.
	 */
	public void getFaqUrl(int countryId, String languageCode, Response<String> response) {
		urlHelper.getRegistrationFaqUrl(countryId, languageCode, response);
	}

	public void getConditionsUrl(int countryId, String languageCode, Response<String> response) {
		urlHelper.getRegistrationConditionsUrl(countryId, languageCode, response);
	}

	public void getPolicyUrl(int countryId, String languageCode, Response<String> response) {
		urlHelper.getRegistrationPolicyUrl(countryId, languageCode, response);
	}

	/**
	 * Needs no country or language, unlike the FAQ, conditions, policy and imprint URL lookups.
	 */
	public void getForgotPasswordUrl(Response<String> response) {
		urlHelper.getForgotPasswordUrl(response);
	}

	public void getChangeDataUrl(Response<String> response) {
		urlHelper.getChangeDataUrl(response);
	}

	/**
	 * Forwards to UrlHelper.getActivationUrl with the activation code unchanged.
	 */
	public void getActivitationUrl(String activationCode, Response<String> response) {
		urlHelper.getActivationUrl(activationCode, response);
	}

	public void getImprintUrl(int countryId, String languageCode, Response<String> response) {
		urlHelper.getImprintUrl(countryId, languageCode, response);
	}

	/**
	 * Passes only the callback; no user name or password is given to UserService here.
	 */
	public void getUserInformation(Response<UserInformation> response) {
		userService.getUserInformation(response);
	}
}
