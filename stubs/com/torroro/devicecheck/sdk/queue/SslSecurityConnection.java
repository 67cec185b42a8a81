// Stand-in for com.torroro.devicecheck.sdk.queue.SslSecurityConnection (Torroro device-check SDK, not served): a
// Volley request queue whose TLS connections use the CertificateValidator's socket factory.
package com.torroro.devicecheck.sdk.queue;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.torroro.devicecheck.sdk.validator.CertificateValidator;

public class SslSecurityConnection {

    private final Context context;
    private final CertificateValidator certificateValidator;

    public SslSecurityConnection(Context context, CertificateValidator certificateValidator) {
        this.context = context;
        this.certificateValidator = certificateValidator;
    }

    public RequestQueue initRequestQueue() {
        return Volley.newRequestQueue(context, new HurlStack(null, certificateValidator.getSocketFactory()));
    }
}
