/*
 * Finds web service endpoint URLs by fetching a version check document and caching the parsed
 * result in one shared instance, keyed by the check URL it came from. getRequestUrl chooses the
 * check URL for the portal and reruns the check only when nothing is cached or the cached document
 * came from another URL. It then looks the id up through getEndpoint, and failures come back as an
 * error object instead of a thrown exception. getEndpoint and getUpdateLevel only read the cache,
 * and reset empties it so the next getRequestUrl fetches again. All public methods synchronize on
 * the single instance, so only one check runs at a time.
 */
package com.dratarel.wsmodule.core;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.models.MobileApplicationWebService;
import com.dratarel.wsmodule.models.Portal;
import com.dratarel.wsmodule.models.SystemServlet;
import com.dratarel.wsmodule.models.UpdateLevel;
import com.dratarel.wsmodule.models.UpdateResult;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.simpleframework.xml.core.Persister;

/**
 * Reads the service endpoints and the update level from the version check of the portal:
 * GET checkver_url?platform=&brand=&application=&version= answers an {@link UpdateResult} XML document
 * that names each web service and servlet by its {@link ServicesConstant#serviceUpdaterId}.
 */
public class ServiceUpdater {

    private static final String LOG_TAG = "ServiceUpdater";
    private static final int TIMEOUT = 15000;
    /**
     * Created once and kept; getInstance only swaps its context.
     */
    private static ServiceUpdater instance;

    private Context context;
    private UpdateResult result;
    private String resultUrl;

    public static synchronized ServiceUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceUpdater();
        }
        // The application context is preferred because the instance outlives any activity; each
        // call replaces the context stored by the previous one.
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /**
     * @return the endpoint URL of the service, or a {@link ServiceError} when the version check fails or names none.
     */
    public synchronized Object getRequestUrl(Portal portal, String serviceUpdaterId) {
        String checkUrl = getCheckUrl(portal);
        // For example, a cached LIVE result is reused for LIVE, but a TEST call fetches again and
        // replaces it, so alternating portals fetches every time.
        if (result == null || !checkUrl.equals(resultUrl)) {
            Object checked = checkVersion(checkUrl);
            // On failure, result and resultUrl keep their old values, so a document cached for
            // another portal survives a failed check.
            if (checked instanceof ServiceError) {
                return checked;
            }
            result = (UpdateResult) checked;
            resultUrl = checkUrl;
        }
        String endpoint = getEndpoint(serviceUpdaterId);
        if (endpoint == null) {
            return new ErrorHandlerLayer(context).forServiceUpdater("No endpoint for " + serviceUpdaterId, null, 0);
        }
        return endpoint;
    }

    /**
     * @return the endpoint from the last version check, or null.
     */
    public synchronized String getEndpoint(String serviceUpdaterId) {
        // Before any successful check, or after reset, every id yields null.
        if (result == null) {
            return null;
        }
        // The portal URL prefix is a field of the document rather than a list entry, so it is
        // checked first. Then web services and then servlets are searched, and the first name
        // match wins, so an id in both lists gives the web service URL.
        if (ServicesConstant.PORTAL_URL_PREFIX.serviceUpdaterId.equals(serviceUpdaterId)) {
            return result.getPortalURLPrefix();
        }
        if (result.getMobileApplicationWebServices() != null && result.getMobileApplicationWebServices().getList() != null) {
            for (MobileApplicationWebService service : result.getMobileApplicationWebServices().getList()) {
                if (serviceUpdaterId.equals(service.getName())) {
                    return service.getUrl();
                }
            }
        }
        if (result.getSystemServlets() != null && result.getSystemServlets().getList() != null) {
            for (SystemServlet servlet : result.getSystemServlets().getList()) {
                if (serviceUpdaterId.equals(servlet.getName())) {
                    return servlet.getUrl();
                }
            }
        }
        return null;
    }

    public synchronized UpdateLevel getUpdateLevel() {
        // NONE until a check has succeeded, and again after reset.
        return result == null ? UpdateLevel.NONE : result.getUpdateLevel();
    }

    public synchronized void reset() {
        result = null;
        resultUrl = null;
    }

    private Object checkVersion(String checkUrl) {
        ErrorHandlerLayer errorHandler = new ErrorHandlerLayer(context);
        // An empty URL comes from a null portal or a missing custom URL preference; no request is
        // made in that case.
        if (checkUrl.isEmpty()) {
            return errorHandler.forServiceUpdater("No version check URL", null, 0);
        }
        HttpURLConnection connection = null;
        try {
            // Parameters are joined with & when the check URL already has a query, otherwise with
            // ?. A URL ending in ?x=1 gets &platform=…, while one without a query gets
            // ?platform=….
            String url = checkUrl + (checkUrl.contains("?") ? "&" : "?")
                    + "platform=" + encode(SDKPreferences.getPlatform(context))
                    + "&brand=" + encode(SDKPreferences.getBrandType(context))
                    + "&application=" + encode(SDKPreferences.getApplication(context))
                    + "&version=" + encode(SDKPreferences.getAppVersion(context));
            connection = (HttpURLConnection) new URL(url).openConnection();
            // TIMEOUT is in milliseconds, so connecting and each read may take up to 15 seconds.
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int status = connection.getResponseCode();
            // Any status other than 200 becomes an error carrying that status code.
            if (status != HttpURLConnection.HTTP_OK) {
                return errorHandler.forServiceUpdater("Version check answered HTTP " + status, null, status);
            }
            // try-with-resources closes the stream, and the finally below disconnects on every
            // path, including the early returns.
            try (InputStream in = connection.getInputStream()) {
                return new Persister().read(UpdateResult.class, in);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Version check failed: " + e);
            return errorHandler.forServiceUpdater(null, e, 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The version check URL of the portal, "" when it has none. */
    private String getCheckUrl(Portal portal) {
        // Switching on a null enum throws NullPointerException, so null is turned into the empty
        // URL first.
        if (portal == null) {
            return "";
        }
        switch (portal) {
            case LIVE:
                return context.getString(R.string.checkver_url_golive);
            case TEST:
                return context.getString(R.string.checkver_url_testing);
            case BETA:
                return context.getString(R.string.checkver_url_beta);
            case STAGING:
                return context.getString(R.string.checkver_url_staging);
            case INTERNAL:
                return context.getString(R.string.checkver_url_internal);
            // Any portal other than the five named ones falls back to the custom URL stored in the
            // SDK preferences.
            default:
                String customUrl = SDKPreferences.get(context, SDKPreferences.CUSTOM_URL);
                return customUrl == null ? "" : customUrl;
        }
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        // Null preference values become empty parameters; URLEncoder turns spaces into + and
        // percent-escapes reserved characters.
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }
}
