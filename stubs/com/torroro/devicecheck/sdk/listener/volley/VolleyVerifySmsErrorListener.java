// Stand-in for com.torroro.devicecheck.sdk.listener.volley.VolleyVerifySmsErrorListener (Torroro device-check SDK,
// not served): a failed verifySms call counts as not verified.
package com.torroro.devicecheck.sdk.listener.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torroro.devicecheck.sdk.listener.VerifySmsListener;
import com.torroro.devicecheck.sdk.result.SMSVerificationResult;

public class VolleyVerifySmsErrorListener implements Response.ErrorListener {

    private final VerifySmsListener listener;

    public VolleyVerifySmsErrorListener(VerifySmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onVerifySmsResult(SMSVerificationResult.NOT_VERIFIED);
    }
}
