// Stand-in for com.torroro.devicecheck.sdk.result.SMSVerificationResult (Torroro device-check SDK, not served).
package com.torroro.devicecheck.sdk.result;

public enum SMSVerificationResult {
    VERIFIED,
    NOT_VERIFIED
}
