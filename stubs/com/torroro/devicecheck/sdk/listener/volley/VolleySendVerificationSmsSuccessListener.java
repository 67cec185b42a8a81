// Stand-in for com.torroro.devicecheck.sdk.listener.volley.VolleySendVerificationSmsSuccessListener (Torroro
// device-check SDK, not served): reads "sms_required" from the isSmsRequired answer.
package com.torroro.devicecheck.sdk.listener.volley;

import com.android.volley.Response;
import com.torroro.devicecheck.sdk.listener.SendVerificationSmsListener;

import org.json.JSONObject;

public class VolleySendVerificationSmsSuccessListener implements Response.Listener<JSONObject> {

    private final SendVerificationSmsListener listener;

    public VolleySendVerificationSmsSuccessListener(SendVerificationSmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onSendVerificationSmsResult(response.optBoolean("sms_required"));
    }
}
