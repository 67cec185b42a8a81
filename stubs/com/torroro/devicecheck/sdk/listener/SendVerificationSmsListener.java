// Stand-in for com.torroro.devicecheck.sdk.listener.SendVerificationSmsListener (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.listener;

public interface SendVerificationSmsListener {

    /** @param smsRequired whether the service requires (and sends) a verification SMS; false on failure */
    void onSendVerificationSmsResult(boolean smsRequired);
}
