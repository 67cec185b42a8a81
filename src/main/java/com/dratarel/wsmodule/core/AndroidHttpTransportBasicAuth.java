/*
 * Sends SOAP requests by HTTP POST through the ksoap2 HttpTransportSE base, adding client headers
 * and Basic authentication. call serialises the envelope as UTF-8, opens a
 * TimeoutedServiceConnection, writes the body, reads the whole response into memory, keeps it in
 * responseDump and parses it back into the same envelope. A one-shot Authorization override from
 * BasicAuthLayer takes precedence over the credentials given to the constructor. The status code
 * of the latest call is kept for getResponseCode.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.xmlpull.v1.XmlPullParserException;

import valuephone.ksoap2.SoapEnvelope;
import valuephone.ksoap2.transport.HttpTransportSE;
import valuephone.ksoap2.transport.ServiceConnection;

class AndroidHttpTransportBasicAuth extends HttpTransportSE
{
    private static final String LOG_TAG = "AndroidHttpTransportBasicAuth";

    /**
     * Replaced on every call, so it holds the connection of the latest request.
     */
    private TimeoutedServiceConnection con;

    private String userName;

    private String password;

    private String methodName;

    private String serviceName;

    /**
     * Set only by the two constructors that take a Context; call reads the header values through
     * it.
     */
    private Context context;

    private int responseCode;

    public AndroidHttpTransportBasicAuth(String url)
    {
        this(url, null, null);
    }

    public AndroidHttpTransportBasicAuth(String url, String userName, String password)
    {
        super(url);

        this.userName = userName;
        this.password = password;
    }

    /**
     * @param context
     *            the app context.
     * @param url
     *            the url ws endpoint.
     * @param userName
     *            the credentials of the basic auth for the ws endpoint.
     * @param password
     *            the credentials of the basic auth for the ws endpoint.
     * @param timeout
     *            the timeout for the call.
     * @param ignored
     *            not used.
     */
    public AndroidHttpTransportBasicAuth(Context context, String url, String userName, String password, int timeout, int ignored)
    {
        super(url, timeout);

        this.context = context;

        this.userName = userName;
        this.password = password;
        this.timeout = timeout;
    }

    /**
     * @param context
     *            the app context.
     * @param url
     *            the url ws endpoint.
     * @param methodName
     *            the methodName of the service call example updateShoppingList
     * @param serviceName
     *            the serviceName of the ws endpoint example ShoppingListService
     * @param userName
     *            the credentials of the basic auth for the ws endpoint.
     * @param password
     *            the credentials of the basic auth for the ws endpoint.
     * @param timeout
     *            the timeout for the call.
     * @param ignored
     *            not used.
     */
    public AndroidHttpTransportBasicAuth(Context context, String url, String methodName, String serviceName, String userName, String password, int timeout, int ignored)
    {
        super(url, timeout);

        this.context = context;
        this.methodName = methodName;
        this.serviceName = serviceName;
        this.userName = userName;
        this.password = password;
        this.timeout = timeout;
    }

    @Override
    public void call(String soapAction, SoapEnvelope envelope) throws IOException, UnknownHostException, SocketTimeoutException
    {
        // A null action becomes an empty quoted string, two quote characters, so the SOAPAction
        // header is still sent.
        if (soapAction == null)
        {
            soapAction = "\"\"";
        }

        byte[] requestData = createRequestData(envelope, "UTF-8");

        // The cast holds because getServiceConnection below returns a TimeoutedServiceConnection.
        con = (TimeoutedServiceConnection) getServiceConnection();
        con.setRequestProperty("User-Agent", "kSOAP/2.0; " + SDKPreferences.getPlatformVersion(context) + "; " + SDKPreferences.getBrandType(context) + "; "
                + SDKPreferences.getAppVersion(context));
        con.setRequestProperty("SOAPAction", soapAction);
        con.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
        con.setRequestProperty("Connection", "close");
        // Content-Length is the byte count of the UTF-8 body, not its character count.
        con.setRequestProperty("Content-Length", String.valueOf(requestData.length));
        con.setRequestProperty("X-VPVersion", "App version : " + SDKPreferences.getAppVersion(context) + " SDK version : " + SDKPreferences.getSdkVersion());

        con.setRequestMethod("POST");

        // The override covers one request: it is cancelled after use even when no temporary value
        // exists, in which case the request goes out without Authorization and the stored
        // credentials are not used.
        if (BasicAuthLayer.overrideBasicAuth())
        {
            if (BasicAuthLayer.getTempBasicAuth() != null)
            {
                con.setRequestProperty("Authorization", BasicAuthLayer.getTempBasicAuth());
            }

            BasicAuthLayer.cancelOverrideBasicAuth();
        }
        else if (userName != null && password != null)
        {
            // Both credentials must be non-null; a null result from createBasicAuth also leaves
            // the header off.
            String basicAuth = BasicAuthLayer.createBasicAuth(userName, password);

            if (basicAuth != null)
            {
                con.setRequestProperty("Authorization", basicAuth);
            }
        }

        con.connect();

        OutputStream os = con.openOutputStream();
        os.write(requestData, 0, requestData.length);
        os.flush();
        os.close();

        InputStream inputStream;
        try
        {
            // If reading the status or the input stream throws, the error stream supplies the body
            // instead, and responseCode keeps its earlier value; only when no error stream exists
            // is the connection closed and the exception rethrown.
            con.connect();
            responseCode = con.getResponseCode();
            inputStream = con.openInputStream();
        }
        catch (IOException e)
        {
            inputStream = con.getErrorStream();
            if (inputStream == null)
            {
                con.disconnect();
                throw e;
            }
        }

        Log.i(LOG_TAG, "connection.getResponseCode(): " + con.getResponseCode());

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Copies in 1024-byte chunks until read returns -1, so the full body is in memory before
        // parsing.
        byte[] buf = new byte[1024];
        for (;;)
        {
            int rd = inputStream.read(buf, 0, 1024);
            if (rd == -1)
            {
                break;
            }
            bos.write(buf, 0, rd);
        }
        bos.flush();
        buf = bos.toByteArray();
        Log.i(LOG_TAG, "RequestDump=" + requestDump);
        // new String(buf) decodes with the platform default charset.
        responseDump = new String(buf);
        inputStream.close();
        ByteArrayInputStream bais = new ByteArrayInputStream(buf);

        // An empty body skips parsing and leaves the envelope as it was; parse errors are printed,
        // not thrown, so callers must check the envelope themselves.
        if (!responseDump.equals(""))
        {
            try
            {
                parseResponse(envelope, bais);
            }
            catch (XmlPullParserException e)
            {
                e.printStackTrace();
            }
        }
    }

    int getResponseCode()
    {
        return responseCode;
    }

    /**
     * Leaves every field, including responseCode, as it is.
     */
    @Override
    public void reset()
    {
        // do nothing.
    }

    @Override
    public ServiceConnection getServiceConnection() throws IOException
    {
        // A new connection is made for every call, with a fixed 60 * 1000 = 60000 ms timeout that
        // does not depend on the timeout passed to the constructor.
        return new TimeoutedServiceConnection(url, 60 * 1000);
    }

}
