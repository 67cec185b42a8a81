// Stand-in for com.torroro.devicecheck.sdk.validator.CertificateValidator (Torroro device-check SDK, not served).
// A plain pass-through: no certificate pinning, TLS connections use the platform's default trust.
package com.torroro.devicecheck.sdk.validator;

import android.content.Context;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class CertificateValidator {

    public CertificateValidator(Context context) {
    }

    public SSLSocketFactory getSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
