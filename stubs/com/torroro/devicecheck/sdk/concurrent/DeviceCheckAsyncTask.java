// Stand-in for com.torroro.devicecheck.sdk.concurrent.DeviceCheckAsyncTask (Torroro device-check SDK, not served):
// gathers the device data off the main thread and POSTs it with the request ids and custom attributes to the
// check URL; the listener learns whether the service took it.
package com.torroro.devicecheck.sdk.concurrent;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torroro.devicecheck.sdk.concurrent.dto.DeviceCheckAsyncTaskDTO;
import com.torroro.devicecheck.sdk.exception.InvalidSignatureException;
import com.torroro.devicecheck.sdk.listener.DeviceCheckResultListener;
import com.torroro.devicecheck.sdk.utils.DataHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceCheckAsyncTask extends AsyncTask<DeviceCheckAsyncTaskDTO, Void, Void> {

    private final RequestQueue requestQueue;
    private final DeviceCheckResultListener listener;

    public DeviceCheckAsyncTask(RequestQueue requestQueue, DeviceCheckResultListener listener) {
        this.requestQueue = requestQueue;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(DeviceCheckAsyncTaskDTO... dtos) {
        DeviceCheckAsyncTaskDTO dto = dtos[0];
        JSONObject body = new JSONObject();
        try {
            body.put("device_check_request_ids", new JSONArray(dto.getDeviceRequestIds()));
            body.put("custom_attributes", new JSONObject(dto.getCustomAttributes() == null
                    ? new HashMap<>() : dto.getCustomAttributes()));
            body.put("device", deviceData(dto.getContext()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        requestQueue.add(new JsonObjectRequest(Request.Method.POST, dto.getUrl(), body,
                response -> listener.onDeviceCheckResult(true),
                error -> listener.onDeviceCheckResult(false)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("IntegrationKey", dto.getIntegrationKey());
                try {
                    headers.put("Signature", DataHelper.get(body));
                } catch (InvalidSignatureException e) {
                    throw new AuthFailureError("Unable to sign the request", e);
                }
                return headers;
            }
        });
        return null;
    }

    private static JSONObject deviceData(Context context) throws JSONException {
        return new JSONObject()
                .put("android_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .put("manufacturer", Build.MANUFACTURER)
                .put("model", Build.MODEL)
                .put("os_version", Build.VERSION.RELEASE)
                .put("locale", Locale.getDefault().toString())
                .put("time_zone", TimeZone.getDefault().getID());
    }
}
