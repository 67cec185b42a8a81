/*
 * Builds web-page URLs for the portal and returns them as strings through Response callbacks. A
 * public method picks a path template from string resources, either an English or German variant
 * by language code or a single template with a {language} placeholder, and passes it to a shared
 * helper. The helper asks the inherited getEndpointUrl for the base URL. Inside that callback it
 * joins base and template, fills placeholders such as {screenwidth}, {language}, {id} or {1}, and
 * inserts credentials for BETA and TEST portals. If the endpoint result is null or not a String,
 * the callback receives an empty string instead.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.R;
import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Portal;

class UrlHelper extends ServiceManager {

    UrlHelper(Context context) {
        // Hands the portal prefix constant and the context to ServiceManager; the inherited
        // context is what later serves the string resources and the portal lookup in
        // addInternalAuth.
        super(context, ServicesConstant.PORTAL_URL_PREFIX);
    }

    /**
     * Only the exact, case-sensitive code "en" selects the English resource; null, "EN", "fr" or
     * any other value falls through to the _de resource. viewPortWidth is passed on unchanged, so
     * -1 later leaves {screenwidth} unfilled.
     */
    void getRegistrationFaqUrl(final int viewPortWidth, final String languageAlpha2, final Response<String> callback) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getRegistrationFaqUrl",
                    context.getResources().getString(R.string.faq_url_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getRegistrationFaqUrl",
                    context.getResources().getString(R.string.faq_url_de),
                    viewPortWidth,
                    callback);
        }
    }

    // region MARK -  Helpers

    private void getUrl(
            final String methodName,
            final String urlPostfix,
            final int viewPortWidth,
            final Response<String> callback
    ) {
        // getEndpointUrl delivers the base URL through a callback, so the URL is built inside
        // onResult and the caller's callback fires from there, not when getUrl returns. Each path
        // through onResult ends in exactly one sendResultBackViaCallback call, and methodName goes
        // along with it.
        getEndpointUrl(
                new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        // A missing or non-String endpoint result is reported as an empty string
                        // rather than as an error, so "" is how callers of every builder here see
                        // this failure.
                        if (result == null) {
                            sendResultBackViaCallback("", callback, methodName);
                        } else if (!(result instanceof String)) {
                            sendResultBackViaCallback("", callback, methodName);
                        } else {
                            final String urlPrefix = (String) result;
                            // Concatenation happens before substitution, so a {screenwidth}
                            // placeholder is filled wherever it sits, in the base as well as in
                            // the postfix.
                            String urlWithParams = insertScreenWidth(
                                    urlPrefix,
                                    viewPortWidth,
                                    urlPostfix);
                            urlWithParams = addInternalAuth(urlWithParams);
                            sendResultBackViaCallback(urlWithParams, callback, methodName);
                        }
                    }
                }
        );
    }

    /**
     * Same flow as getUrl plus one extra step: after auth is added, every {language} placeholder
     * is replaced with languageAlpha2 as given, with no en/de choice.
     */
    private void getUrlWithLanguagePostfix(
            final String methodName,
            final String urlPostfix,
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        getEndpointUrl(
                new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (result == null) {
                            sendResultBackViaCallback("", callback, methodName);
                        } else if (!(result instanceof String)) {
                            sendResultBackViaCallback("", callback, methodName);
                        } else {
                            final String urlPrefix = (String) result;
                            String urlWithParams = insertScreenWidth(
                                    urlPrefix,
                                    viewPortWidth,
                                    urlPostfix);
                            urlWithParams = addInternalAuth(urlWithParams);

                            // A null or empty language skips the substitution, so the literal
                            // {language} text stays in the delivered URL. Any other code, such as
                            // "fr", is inserted as is.
                            if (languageAlpha2 != null && !languageAlpha2.isEmpty()) {
                                urlWithParams = urlWithParams.replace("{language}", String.valueOf(languageAlpha2));
                            }

                            sendResultBackViaCallback(urlWithParams, callback, methodName);
                        }
                    }
                }
        );
    }

    /**
     * -1 is the sentinel for no width: the joined string comes back with any {screenwidth}
     * untouched. Any other value, including 0 or other negatives, is inserted as decimal text. For
     * example, a width of 360 turns w={screenwidth} into w=360, and String.replace fills every
     * occurrence.
     */
    private String insertScreenWidth(String urlPrefix, int screenWidth, String urlPostfix) {
        if (screenWidth != -1) {
            return urlPrefix.concat(urlPostfix)
                    .replace("{screenwidth}", String.valueOf(screenWidth));
        } else {
            return (urlPrefix.concat(urlPostfix));
        }
    }

    // endregion

    void getRegistrationConditionsUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        // The terms-of-use path uses the same exact "en" test as the FAQ method; every other code,
        // null included, gets the _de resource.
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getRegistrationConditionsUrl",
                    context.getResources().getString(R.string.terms_of_use_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getRegistrationConditionsUrl",
                    context.getResources().getString(R.string.terms_of_use_de),
                    viewPortWidth,
                    callback);
        }

    }

    /**
     * Unlike the other registration methods, this one does not pick a language-specific resource.
     * It feeds one policy template through getUrlWithLanguagePostfix, so the language is
     * substituted into the URL.
     */
    void getRegistrationPolicyUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {

        getUrlWithLanguagePostfix(
                "getRegistrationPolicyUrl",
                context.getResources().getString(R.string.policy_language),
                viewPortWidth,
                languageAlpha2,
                callback);
    }

    /**
     * Passes -1 as the width, so any {screenwidth} in this template stays unfilled; the same
     * resource is used whatever the device language.
     */
    void getChangeDataUrl(final Response<String> callback) {
        getUrl(
                "getChangeDataUrl",
                context.getResources().getString(R.string.change_data),
                -1,
                callback);
    }

    void getPaymentFaqUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        // Payment FAQ follows the registration FAQ rule: "en" gets the _en resource, anything else
        // the _de one.
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getPaymentFaqUrl",
                    context.getResources().getString(R.string.faq_url_payment_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentFaqUrl",
                    context.getResources().getString(R.string.faq_url_payment_de),
                    viewPortWidth,
                    callback);
        }
    }

    /**
     * Each payment conditions and payment policy method from here on repeats the same two-way
     * choice. Exact "en" gets the _en resource and everything else the _de one; only the resource
     * and the methodName label differ.
     */
    void getPaymentConditionsUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl("getPaymentConditionsUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_dpz_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl("getPaymentConditionsUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_dpz_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentConditionsConcardisUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl("getPaymentConditionsConcardisUrl",
                    context.getResources().getString(
                            R.string.terms_of_use_payment_concardis_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentConditionsConcardisUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_concardis_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentConditionsTorroroUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getPaymentConditionsTorroroUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_torroro_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentConditionsTorroroUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_torroro_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentConditionsPayPalUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getPaymentConditionsPayPalUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_paypal_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentConditionsPayPalUrl",
                    context.getResources().getString(R.string.terms_of_use_payment_paypal_de),
                    viewPortWidth,
                    callback);
        }
    }

    /**
     * Payment policy methods mirror the payment conditions methods but read the policy_payment_*
     * resources.
     */
    void getPaymentPolicyUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl("getPaymentPolicyUrl",
                    context.getResources().getString(R.string.policy_payment_dpz_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl("getPaymentPolicyUrl",
                    context.getResources().getString(R.string.policy_payment_dpz_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentPolicyConcardisUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl("getPaymentPolicyConcardisUrl",
                    context.getResources().getString(R.string.policy_payment_concardis_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentPolicyConcardisUrl",
                    context.getResources().getString(R.string.policy_payment_concardis_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentPolicyTorroroUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getPaymentPolicyTorroroUrl",
                    context.getResources().getString(R.string.policy_payment_torroro_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentPolicyTorroroUrl",
                    context.getResources().getString(R.string.policy_payment_torroro_de),
                    viewPortWidth,
                    callback);
        }
    }

    void getPaymentPolicyPayPalUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        if (languageAlpha2 != null && languageAlpha2.equals("en")) {
            getUrl(
                    "getPaymentPolicyPayPalUrl",
                    context.getResources().getString(R.string.policy_payment_paypal_en),
                    viewPortWidth,
                    callback);
        } else {
            getUrl(
                    "getPaymentPolicyPayPalUrl",
                    context.getResources().getString(R.string.policy_payment_paypal_de),
                    viewPortWidth,
                    callback);
        }
    }

    /**
     * Builds its URL without getUrl: no width is inserted, and the {1} placeholder of the
     * activation template is replaced with activationId before credentials are added.
     */
    void getActivationUrl(final String activationId, final Response<String> callback) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object result) {
                final String apiUrl;
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                    return;
                }
                if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getActivationUrl");
                    return;
                }
                apiUrl = (String) result;
                // activationId must not be null, because String.replace throws
                // NullPointerException for a null replacement; an empty id simply removes the
                // placeholder.
                String url = apiUrl
                        .concat(context.getResources().getString(R.string.activation_url)).
                                replace("{1}", activationId);
                url = addInternalAuth(url);
                sendResultBackViaCallback(url, callback, "getActivationUrl");
            }
        });
    }

    void getForgotPasswordUrl(final Response<String> callback) {
        // Like getChangeDataUrl, passes -1 so no screen width is filled in, and uses one resource
        // for all languages.
        getUrl(
                "getForgotPasswordUrl",
                context.getResources().getString(R.string.forgot_password),
                -1,
                callback);
    }

    /**
     * newsletterId is an Integer, so String.valueOf resolves to the Object overload and a null id
     * becomes the text "null" instead of throwing.
     */
    void getNewsletterUrl(
            final Integer newsletterId,
            final int viewPortWidth,
            final Response<String> callback
    ) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object result) {
                final String apiUrl;
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                    return;
                }
                if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getNewsletterUrl");
                    return;
                }
                apiUrl = (String) result;
                // Here {screenwidth} is replaced without the -1 check of insertScreenWidth, so a
                // width of -1 shows up as -1 in the URL.
                String url = apiUrl
                        .concat(context.getResources().getString(R.string.newsletter_url))
                        .replace("{id}", String.valueOf(newsletterId))
                        .replace("{screenwidth}", String.valueOf(viewPortWidth));
                url = addInternalAuth(url);
                sendResultBackViaCallback(url, callback, "getNewsletterUrl");
            }
        });
    }

    /**
     * Same pattern as getNewsletterUrl but keyed by a content name. contentName must be non-null,
     * since String.replace throws NullPointerException on a null replacement.
     */
    public void getContentUrl(
            final String contentName,
            final int viewPortWidth,
            final Response<String> callback
    ) {
        getEndpointUrl(new TaskCallback() {
            @Override
            public void onResult(Object result) {
                final String apiUrl;
                if (result == null) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                    return;
                }
                if (!(result instanceof String)) {
                    sendResultBackViaCallback("", callback, "getContentUrl");
                    return;
                }

                apiUrl = (String) result;
                String url = apiUrl
                        .concat(context.getResources().getString(R.string.content_url))
                        .replace("{id}", contentName)
                        .replace("{screenwidth}", String.valueOf(viewPortWidth));
                url = addInternalAuth(url);
                sendResultBackViaCallback(url, callback, "getContentUrl");
            }
        });
    }


    // Beta and test portals need basic auth credentials embedded in the URL.
    private String addInternalAuth(String url) {
        final Portal portal = ApplicationInfo.getPortal(context);
        if (portal == Portal.BETA || portal == Portal.TEST) {
            url = url.replace("https://", "https://USERNAME:PASSWORD@");
        }
        return url;
    }

    /**
     * Like getRegistrationPolicyUrl, relies on {language} substitution in a single imprint
     * template rather than choosing an en/de resource.
     */
    public void getImprintUrl(
            final int viewPortWidth,
            final String languageAlpha2,
            final Response<String> callback
    ) {
        getUrlWithLanguagePostfix(
                "getImprintUrl",
                context.getResources().getString(R.string.imprint_language),
                viewPortWidth,
                languageAlpha2,
                callback);
    }
}
