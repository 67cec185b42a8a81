// Stand-in for com.torroro.devicecheck.sdk.listener.volley.VolleySendVerificationSmsErrorListener (Torroro
// device-check SDK, not served): a failed isSmsRequired call answers false.
package com.torroro.devicecheck.sdk.listener.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torroro.devicecheck.sdk.listener.SendVerificationSmsListener;

public class VolleySendVerificationSmsErrorListener implements Response.ErrorListener {

    private final SendVerificationSmsListener listener;

    public VolleySendVerificationSmsErrorListener(SendVerificationSmsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        listener.onSendVerificationSmsResult(false);
    }
}
