/*
 * Shows a web page inside an activity, choosing what to load from the host of the launch intent's
 * data URI. getStartIntent builds a view intent whose URI comes from a page's path string
 * resource, with an optional explicit url extra. onCreate wires up the WebView, its two clients
 * and the presenter. onPostCreate then maps the host to a title and loads a fixed string-resource
 * URL, the extra url, or an SDK-resolved URI delivered through uriCallback. Page loads and
 * progress events toggle one shared loading indicator, load failures go to errorDataSource, and
 * onResume reports the matched page to the presenter for tracking.
 */
package de.raldetec.app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.R;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.rest.NetworkException;
import de.raldetec.sdk.Callback;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.LogUtil;
import de.raldetec.util.MiscUtils;

import java.util.Locale;

/**
 * Webview used for all interactions, forgot password and agb are handled through this view
 */
public class WebviewActivity extends BaseActivity implements MvPLoadingView, WebviewContract.View {

    /**
     * Progress percent at or above which the loading indicator is hidden; for example 84 keeps it
     * visible and 85 hides it.
     */
    public static final int PROGRESS_THRESHOLD = 85;

    /**
     * Extra key for an optional explicit URL, read only in onPostCreate.
     */
    private static final String KEY_URL = "url";
    private static final String UNKNOWN_URI = "unknown uri: ";

    /**
     * Created in onCreate, which the lifecycle runs before onResume, so trackScreen can call it.
     */
    private WebviewContract.Presenter presenter;

    private WebView webView;
    private View loadingIndicator;

    /**
     * This method returns the intent which can be used to start this activity
     *
     * @param context what to start from
     * @param page    the webview page to open
     * @return intent used for starting this activity
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull WebviewPage page) {
        // Passes no url, so onPostCreate falls back to a fixed URL or an SDK request for the page.
        return getStartIntent(context, page, null);
    }

    /**
     * This method returns the intent which can be used to start this activity
     *
     * @param context what to start from
     * @param page    the webview page to open
     * @param url     url to load (optional)
     * @return intent used for starting this activity
     */
    public static Intent getStartIntent(@NonNull Context context, @NonNull WebviewPage page, @Nullable String url) {
        // The URI host comes from the page's path resource. onPostCreate uppercases that host to
        // look up Name, so the path must equal a Name constant ignoring case.
        Intent intent = new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(context, page.pathResId));
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null or empty url adds no extra, which behaves the same as the two-argument overload.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra(KEY_URL, url);
        }

        return intent;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        // The presenter exists before any page is loaded or tracked.
        presenter = new WebviewPresenter(this);
        presenter.onCreate();

        webView = findViewById(R.id.forgotpassword_webview);

        // Both clients are fields initialised at construction, so they are already set when this
        // runs.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);

        loadingIndicator = findViewById(R.id.loading_indicator);

        // in debug or test builds a long click shows the current URL
        if (CoreUtils.isDebugOrTestVersion(this)) {
            // Returning true consumes the long click so no other long-click handling follows.
            webView.setOnLongClickListener(v -> {
                Toast.makeText(this, webView.getUrl(), Toast.LENGTH_LONG).show();

                return true;
            });
        }

        // The home button is shown as a close icon; onOptionsItemSelected finishes the activity
        // when it is pressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reports it again.
        trackScreen(getIntent().getData());
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // we need the intent data to identify which webview we need
        final Uri data = getIntent().getData();

        MiscUtils.ensureNotNull("this activity need intent data", data);

        // the uri host maps to the enum name
        final Name name = Name.valueOf(data.getHost().toUpperCase(Locale.ENGLISH));
        // set the webview specific title
        setTitle(name.titleId);

        // Extras are absent when no url extra was added, so url stays null.
        final Bundle extras = getIntent().getExtras();
        final String url;
        if (extras != null) {
            url = extras.getString(KEY_URL);
        } else {
            url = null;
        }

        // Fixed-URL pages take precedence over the extra: a TERMS intent carrying a url still
        // loads the terms resource. The extra is used only for hosts matching none of these
        // constants, such as FORGOTPASSWORD or CHANGEDATA.
        if (name == Name.IMPRINT) {
            // static url gets loaded
            loadWebView(getString(R.string.Link_Imprint));
        } else if (name == Name.TERMS) {
            loadWebView(getString(R.string.UserProfile_Settings_Terms_Url));
        } else if (name == Name.PAYMENT_TERMS) {
            loadWebView(getString(R.string.UserProfile_Settings_TermsPayment_Url));
        } else if (name == Name.PAYMENT_PRIVACY) {
            loadWebView(getString(R.string.UserProfile_Settings_PrivacyPayment_Url));
        } else if (name == Name.FAQ) {
            loadWebView(getString(R.string.UserProfile_Settings_FAQ_Url));
        } else if (name == Name.PRIVACY) {
            loadWebView(getString(R.string.UserProfile_Settings_Privacy_Url));
        } else if (name == Name.PAYMENT_FAQ) {
            loadWebView(getString(R.string.UserProfile_Settings_FAQPayment_Url));
        } else if (name == Name.PAYMENT_FORGOT_PIN) {
            loadWebView(getString(R.string.Link_ForgotPIN));
        } else if (name == Name.TRACING_INFO) {
            loadWebView(getString(R.string.Tracing_Link_ManualEntry));
        } else if (!TextUtils.isEmpty(url)) {
            loadWebView(url);
        } else {
            // all other urls are requested through the sdk
            loadUrlFromApi();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only home is handled; every other item returns false as unhandled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    private void trackScreen(final Uri uri) {
        // The base context resolves each page's path string for the host comparison.
        WebviewPage webviewPage = WebviewPage.fromUri(getBaseContext(), uri);

        if (WebviewPage.UNKNOWN != webviewPage) {
            presenter.trackScreen(webviewPage.getPageTracking());
        } else {
            // An unmatched host is logged rather than thrown, so the page still shows without
            // tracking.
            LogUtil.logException(WebviewActivity.class, new IllegalArgumentException(UNKNOWN_URI + uri));
        }
    }

    /**
     * Receives the URL resolved by the SDK in loadUrlFromApi.
     */
    private final Callback<Uri> uriCallback = new Callback<Uri>() {
        @Override
        public void onSuccess(@Nullable final Uri uri) {
            MiscUtils.ensureNotNull("uri should not be null", uri);
            // A null URI or one with an empty string form is reported as a 404 network error
            // instead of being loaded.
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                loadWebView(uri.toString());
            } else {
                errorDataSource.errorOccurred(NetworkException.create(404));
            }
        }

        @Override
        public void onError(Throwable throwable) {
            errorDataSource.errorOccurred(throwable);
        }
    };

    /**
     * Answers every HTTP auth challenge with the user and password string resources, whatever the
     * host or realm.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
            handler.proceed(getString(R.string.vp_httpauth_user), getString(R.string.vp_httpauth_password));
        }

        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            // Every load error is reported as a 404, whatever errorCode or failingUrl carried.
            errorDataSource.errorOccurred(NetworkException.create(404));
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(final WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);

            // For example, progress 50 keeps the indicator visible and 100 hides it.
            if (newProgress >= PROGRESS_THRESHOLD) {
                setIsLoading(false);
            } else {
                setIsLoading(true);
            }
        }
    };

    private void loadUrlFromApi() {
        // we need the intent data to identify which webview we need
        final Uri data = getIntent().getData();
        // current screen width, passed along with some of the url requests
        final int width = getWindow().getDecorView().getWidth();

        WebviewPage webviewPage = WebviewPage.fromUri(getBaseContext(), data);

        // Shown before the asynchronous request; progress callbacks hide it once the returned URL
        // loads.
        setIsLoading(true);

        // Only four pages are resolved through the SDK; any other page is just logged.
        switch (webviewPage) {
            case FORGOT_PASSWORD:
                sdk.getForgotPasswordUrl(uriCallback);
                break;
            case TERMS:
                sdk.getTermsUrl(width, uriCallback);
                break;
            case FAQ:
                sdk.getFaqUrl(width, uriCallback);
                break;
            case CHANGE_DATA:
                sdk.getChangeDataUrl(uriCallback);
                break;
            default:
                LogUtil.logException(WebviewActivity.class, new IllegalArgumentException(UNKNOWN_URI + data));
        }
    }

    private void loadWebView(@NonNull String url) {
        // The indicator is shown first and cleared by onProgressChanged when the threshold is
        // reached.
        setIsLoading(true);
        webView.loadUrl(url);
    }

    // region MvPLoadingView

    @Override
    public void setIsLoading(final boolean loading) {
        // GONE also removes the indicator from layout, not just from view.
        loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    // endregion

    // pages are matched against the host of the intent uri
    public enum WebviewPage {
        /**
         * Each constant pairs a host string resource with an analytics Page. UNKNOWN, with -1 and
         * null, is what fromUri returns when nothing matches.
         */
        FORGOT_PASSWORD(R.string.scheme_forgot_password, Page.FORGOT_PASSWORD),
        TERMS(R.string.scheme_terms, Page.TERMS_AND_CONDITIONS),
        TRACING_INFO(R.string.scheme_tracing, Page.TRACING_INFO),
        TRACING_SCAN_INFO(R.string.scheme_tracing_scan_info, Page.TRACING_SCAN_INFO),
        FAQ(R.string.scheme_faq, Page.PROFILE_FAQ),
        PRIVACY(R.string.scheme_privacy, Page.PRIVACY),
        CHANGE_DATA(R.string.scheme_changedata, Page.PROFILE_EDIT),
        IMPRINT(R.string.scheme_imprint, Page.IMPRINT),
        PAYMENT_REGISTRATION_PENDING(R.string.scheme_payment_pending_webview, Page.PAYMENT_REGISTRATION_VERIFICATION_BANK_ACCOUNT),
        PAYMENT_REGISTRATION_PRIVACY(R.string.scheme_payment_privacy, Page.PROFILE_PRIVACY_PAYMENT),
        PAYMENT_REGISTRATION_TERMS(R.string.scheme_payment_terms, Page.PROFILE_TERMS_AND_CONDITIONS_PAYMENT),
        PAYMENT_FAQ(R.string.scheme_payment_faq, Page.PROFILE_FAQ_PAYMENT),
        PAYMENT_FORGOT_PIN(R.string.scheme_payment_forgot_pin, Page.PAYMENT_PIN_FORGOT_PIN),
        UNKNOWN(-1, null);

        @StringRes
        private final int pathResId;
        private final Page pageTracking;

        WebviewPage(@StringRes int pathResId, Page pageTracking) {
            this.pathResId = pathResId;
            this.pageTracking = pageTracking;
        }

        public Page getPageTracking() {
            return pageTracking;
        }

        private String getPath(final Context context) {
            // A resource id of -1 is never resolved, so UNKNOWN does not call getString.
            return pathResId != -1 ? context.getString(pathResId) : "";
        }

        public static WebviewPage fromUri(final Context context, @NonNull final Uri uri) {
            // The scan runs in declaration order, and the first constant whose path equals the
            // host wins.
            for (final WebviewPage element : values()) {
                final String host = uri.getHost();
                final String path = element.getPath(context);

                // The comparison is case-sensitive, unlike the uppercased Name lookup in
                // onPostCreate.
                if (TextUtils.equals(path, host)) {
                    return element;
                }
            }

            return UNKNOWN;
        }
    }

    private enum Name {
        /**
         * Constants must equal the host uppercased with the English locale; any other host makes
         * valueOf throw IllegalArgumentException.
         */
        FORGOTPASSWORD(R.string.Title_ForgotPassword),
        TERMS(R.string.Title_Terms),
        FAQ(R.string.Title_Faq),
        IMPRINT(R.string.Title_Imprint),
        CHANGEDATA(R.string.Title_UserProfile),
        PRIVACY(R.string.Title_Privacy),
        PAYMENT_PENDING_WEBVIEW(R.string.Title_VerifyAccount),
        PAYMENT_TERMS(R.string.UserProfile_Settings_TermsPayment_Title),
        PAYMENT_PRIVACY(R.string.UserProfile_Settings_PrivacyPayment_Title),
        PAYMENT_FAQ(R.string.UserProfile_Settings_FAQPayment_Title),
        /**
         * This constant reuses the forgot-password title, and both tracing constants share one
         * title.
         */
        PAYMENT_FORGOT_PIN(R.string.Title_ForgotPassword),
        TRACING_INFO(R.string.Tracing_InfoView_Title),
        TRACING_SCAN_INFO(R.string.Tracing_InfoView_Title);

        private final int titleId;

        Name(@StringRes int titleId) {
            this.titleId = titleId;
        }
    }
}
