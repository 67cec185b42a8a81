/*
 * Implements the device-check client on a Volley request queue built by SslSecurityConnection with
 * a CertificateValidator. Each id given to checkDevice is recorded in a set kept for the
 * instance's lifetime, and the work is handed to DeviceCheckAsyncTask. sendVerificationSMS and
 * verifySMS later send every recorded id, together with the phone data or the code, as POST
 * requests. Those requests carry an IntegrationKey header, a Signature header from DataHelper.get,
 * and a body produced by CryptoUtils.encryptForRequest. Every endpoint URL is built by appending a
 * path directly to baseUrl.
 */
package com.torroro.devicecheck.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torroro.devicecheck.sdk.concurrent.DeviceCheckAsyncTask;
import com.torroro.devicecheck.sdk.concurrent.dto.DeviceCheckAsyncTaskDTO;
import com.torroro.devicecheck.sdk.exception.DeviceCheckException;
import com.torroro.devicecheck.sdk.exception.InvalidSignatureException;
import com.torroro.devicecheck.sdk.exception.PhoneNumberFormatException;
import com.torroro.devicecheck.sdk.listener.DeviceCheckResultListener;
import com.torroro.devicecheck.sdk.listener.SendVerificationSmsListener;
import com.torroro.devicecheck.sdk.listener.VerifySmsListener;
import com.torroro.devicecheck.sdk.listener.volley.VolleySendVerificationSmsErrorListener;
import com.torroro.devicecheck.sdk.listener.volley.VolleySendVerificationSmsSuccessListener;
import com.torroro.devicecheck.sdk.listener.volley.VolleyVerifySmsErrorListener;
import com.torroro.devicecheck.sdk.listener.volley.VolleyVerifySmsSuccessListener;
import com.torroro.devicecheck.sdk.queue.SslSecurityConnection;
import com.torroro.devicecheck.sdk.utils.CryptoUtils;
import com.torroro.devicecheck.sdk.utils.DataHelper;
import com.torroro.devicecheck.sdk.utils.DeviceIdentifierUtils;
import com.torroro.devicecheck.sdk.utils.PermissionUtils;
import com.torroro.devicecheck.sdk.utils.StringUtils;
import com.torroro.devicecheck.sdk.validator.CertificateValidator;
import com.torroro.devicecheck.sdk.validator.HostnameValidator;
import com.torroro.devicecheck.sdk.validator.PhoneNumberFormatValidator;
import com.torroro.devicecheck.sdk.validator.PhoneNumberFormatValidatorImpl;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCheckApiImpl implements DeviceCheckApi {

    private static final String TAG = DeviceCheckApiImpl.class.getName();

    /**
     * Built once in the constructor; SMS requests are added to it directly, and each
     * DeviceCheckAsyncTask receives it.
     */
    private final RequestQueue requestQueue;
    private String integrationKey;
    private String baseUrl;
    private Context context;
    /**
     * A HashSet, so a repeated id is stored once; this class only adds to it, so later SMS calls
     * include ids from all earlier checks.
     */
    private Set<String> deviceRequestIds;
    private PhoneNumberFormatValidator phoneNumberValidator;

    public DeviceCheckApiImpl(Context context, Map<String, String> initParams) {

        this.context = context;
        this.deviceRequestIds = new HashSet<>();

        if (this.context == null) {
            throw new IllegalArgumentException("Context is mandatory");
        }

        if (initParams == null) {
            throw new IllegalArgumentException("InitParams are mandatory");
        }

        // Only the presence of the keys is tested, so a key mapped to null passes this check.
        if (!initParams.containsKey("url")
                || !initParams.containsKey("integrationKey")) {
            throw new IllegalArgumentException("URL and integrationKey are mandatory parameters");
        }

        String url = initParams.get("url");

        // The raw url is validated before addDelimeter changes it.
        HostnameValidator.validate(url);

        // Endpoint URLs are this value followed directly by a path such as
        // perthDeviceCheckService/client/verifySms.
        this.baseUrl = StringUtils.addDelimeter(url);

        this.integrationKey = initParams.get("integrationKey");

        // Both helpers receive the application context rather than the caller's context.
        CertificateValidator certificateValidator
                = new CertificateValidator(context.getApplicationContext());

        SslSecurityConnection sslSecurityConnection
                = new SslSecurityConnection(context.getApplicationContext(), certificateValidator);

        this.requestQueue = sslSecurityConnection.initRequestQueue();

        this.phoneNumberValidator = new PhoneNumberFormatValidatorImpl();
    }

    @Override
    public String[] getRequiredPermissions() {
        List<String> requiredPermissions = new ArrayList<>();

        // Keeps only the permissions from PermissionUtils not yet granted, so an empty result
        // means every one is granted.
        for (String permission: PermissionUtils.getRequiredPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                requiredPermissions.add(permission);
            }
        }

        String[] permissions = new String[requiredPermissions.size()];
        requiredPermissions.toArray(permissions);

        return permissions;
    }

    @Override
    public void checkDevice(
            String deviceRequestId,
            Map<String, String> customAtributes,
            DeviceCheckResultListener deviceCheckResultListener
    ) throws DeviceCheckException {

        // Null or whitespace-only ids such as "  " are rejected before anything is recorded.
        if ((deviceRequestId == null) || (deviceRequestId.trim().isEmpty())) {
            throw new DeviceCheckException("DeviceRequestId is mandatory");
        }

        // The id is recorded before the task runs, so it is included in later SMS requests even if
        // this check fails.
        this.deviceRequestIds.add(deviceRequestId);

        DeviceCheckAsyncTaskDTO deviceCheckAsyncTaskDTO = new DeviceCheckAsyncTaskDTO();

        deviceCheckAsyncTaskDTO.setContext(context);
        deviceCheckAsyncTaskDTO.setDeviceRequestIds(this.deviceRequestIds);
        deviceCheckAsyncTaskDTO.setUrl(baseUrl + "perthDeviceCheckService/client/dataMobile/" + deviceRequestId);
        deviceCheckAsyncTaskDTO.setIntegrationKey(this.integrationKey);
        deviceCheckAsyncTaskDTO.setCustomAttributes(customAtributes);

        new DeviceCheckAsyncTask(requestQueue,
                deviceCheckResultListener)
                .execute(deviceCheckAsyncTaskDTO);
    }

    @Override
    public void checkDevice(
            String data1, String data2, String data3, String data4, String data5, String data6,
            String data7, Map<String, String> customAtributes,
            DeviceCheckResultListener deviceCheckResultListener
    ) throws DeviceCheckException {

        try {
            // The seven strings are digested into one id and passed to the id-based overload. A
            // missing digest algorithm surfaces as DeviceCheckException.
            String deviceRequestId = DeviceIdentifierUtils.getDeviceRequestIdHash(
                    data1, data2, data3, data4, data5, data6, data7);

            checkDevice(deviceRequestId, customAtributes, deviceCheckResultListener);

        } catch (NoSuchAlgorithmException e) {
            throw new DeviceCheckException("Could not digest values. Exception: "
                    + e.getMessage());
        }
    }

    @Override
    public void sendVerificationSMS(
            String smsDeepLink,
            String phoneNumber,
            SendVerificationSmsListener sendVerificationSmsListener
    ) throws PhoneNumberFormatException {

        // Missing or empty inputs throw the unchecked IllegalArgumentException, while a number the
        // validator rejects throws the declared PhoneNumberFormatException.
        if ((smsDeepLink == null) || smsDeepLink.isEmpty()
                || (phoneNumber == null) || phoneNumber.isEmpty()) {
            throw new IllegalArgumentException("SmsDeepLink and phoneNumber are mandatory.");
        }

        if (!this.phoneNumberValidator.isValid(phoneNumber)) {
            throw new PhoneNumberFormatException("Phone number '" + phoneNumber + "' is not valid");
        }

        JSONObject params = new JSONObject();

        try {
            params.put("sms_deep_link", smsDeepLink);
            params.put("phone_number", phoneNumber);
            // Holds every id recorded by earlier checkDevice calls; with none recorded, the array
            // is empty.
            params.put("device_check_request_ids",
                    new JSONArray(this.deviceRequestIds));

        } catch (JSONException e) {
            // On a JSONException no request is queued and the listener receives no callback.
            return;
        }

        String url = baseUrl + "perthDeviceCheckService/client/isSmsRequired";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params,
                new VolleySendVerificationSmsSuccessListener(sendVerificationSmsListener),
                new VolleySendVerificationSmsErrorListener(sendVerificationSmsListener)) {
            // Volley asks for the headers when it sends the request. The signature is computed
            // from the same params object that getBody passes to CryptoUtils.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("IntegrationKey",
                        DeviceCheckApiImpl.this.integrationKey);
                try {
                    headers.put("Signature",
                            DataHelper.get(params));

                } catch (InvalidSignatureException e) {
                    // Turns a signature failure into AuthFailureError, the checked exception
                    // getHeaders is allowed to throw.
                    throw new AuthFailureError("Unable to set signature into request headers.", e);
                }

                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    return CryptoUtils.encryptForRequest(params.toString(), DeviceCheckApiImpl.this.context);

                } catch (Exception e) {
                    return new byte[0];
                }
            }
        };

        addToRequestQueue(jsonObjectRequest);
    }

    @Override
    public void verifySMS(String token, String code, VerifySmsListener verifySmsListener) {

        JSONObject params = new JSONObject();

        try {
            // Unlike sendVerificationSMS, no argument is validated here; null token and code go
            // through StringUtils.replaceNull.
            params.put("token", StringUtils.replaceNull(token));
            params.put("code", StringUtils.replaceNull(code));
            params.put("device_check_request_ids",
                    new JSONArray(this.deviceRequestIds));

        } catch (JSONException e) {
            return;
        }


        String url = baseUrl + "perthDeviceCheckService/client/verifySms";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params,
                new VolleyVerifySmsSuccessListener(verifySmsListener),
                new VolleyVerifySmsErrorListener(verifySmsListener)) {
            // Headers and body follow the same scheme as in sendVerificationSMS.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("IntegrationKey",
                        DeviceCheckApiImpl.this.integrationKey);
                try {
                    headers.put("Signature",
                            DataHelper.get(params));

                } catch (InvalidSignatureException e) {
                    throw new AuthFailureError("Unable to set signature into request headers.", e);
                }

                return headers;
            }

            @Override
            public byte[] getBody() {
                try {
                    return CryptoUtils.encryptForRequest(params.toString(), DeviceCheckApiImpl.this.context);

                } catch (Exception e) {
                    return new byte[0];
                }
            }
        };

        addToRequestQueue(jsonObjectRequest);
    }

    private <T> void addToRequestQueue(Request<T> request) {

        // Volley sends the request asynchronously, and the outcome reaches the caller's listener
        // through the success and error wrappers given to the request.
        requestQueue.add(request);
    }
}
