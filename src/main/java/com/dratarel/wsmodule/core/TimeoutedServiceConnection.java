/*
 * Wraps one HttpURLConnection for the SOAP transport. The constructor configures timeouts, caching
 * and both stream directions, and every method afterwards passes straight through to that
 * connection.
 */
package com.dratarel.wsmodule.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import valuephone.ksoap2.transport.ServiceConnection;

/**
 * HTTP connection to a web service endpoint with connect and read timeouts.
 */
class TimeoutedServiceConnection implements ServiceConnection {

    private final HttpURLConnection connection;

    TimeoutedServiceConnection(String url, int timeout) throws IOException {
        // openConnection only creates the connection object; no network traffic happens until
        // connect, getOutputStream or getResponseCode.
        connection = (HttpURLConnection) new URL(url).openConnection();
        // The same value, in milliseconds, limits both connecting and each read.
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        // doOutput allows a request body to be written; HttpURLConnection then sends POST unless
        // another method is set.
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }

    public void setRequestProperty(String key, String value) {
        connection.setRequestProperty(key, value);
    }

    public void setRequestMethod(String method) throws IOException {
        connection.setRequestMethod(method);
    }

    public void connect() throws IOException {
        connection.connect();
    }

    public OutputStream openOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    public InputStream openInputStream() throws IOException {
        return connection.getInputStream();
    }

    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    public void disconnect() {
        connection.disconnect();
    }
}
