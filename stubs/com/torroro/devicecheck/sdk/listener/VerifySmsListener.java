// Stand-in for com.torroro.devicecheck.sdk.listener.VerifySmsListener (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.listener;

import com.torroro.devicecheck.sdk.result.SMSVerificationResult;

public interface VerifySmsListener {

    void onVerifySmsResult(SMSVerificationResult result);
}
