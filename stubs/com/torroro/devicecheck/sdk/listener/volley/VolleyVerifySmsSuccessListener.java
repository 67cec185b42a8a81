// Stand-in for com.torroro.devicecheck.sdk.listener.volley.VolleyVerifySmsSuccessListener (Torroro device-check
// SDK, not served): reads "verified" from the verifySms answer.
package com.torroro.devicecheck.sdk.listener.volley;

import com.android.volley.Response;
import com.torroro.devicecheck.sdk.listener.VerifySmsListener;
import com.torroro.devicecheck.sdk.result.SMSVerificationResult;

import org.json.JSONObject;

public class VolleyVerifySmsSuccessListener implements Response.Listener<JSONObject> {

    private final VerifySmsListener listener;

    public VolleyVerifySmsSuccessListener(VerifySmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        listener.onVerifySmsResult(response.optBoolean("verified")
                ? SMSVerificationResult.VERIFIED : SMSVerificationResult.NOT_VERIFIED);
    }
}
