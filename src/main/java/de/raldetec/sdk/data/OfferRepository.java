/*
 * Network-backed offer source. It builds a Retrofit client and signs every request itself. Each
 * fetch first creates a date string, then rebuilds the request path locally, then signs that path
 * together with the date, the app name and the key taken from resources, and only then calls the
 * Retrofit interface. Handout change tracking keeps one long for each shop in the default
 * SharedPreferences, stored under "handoutCache_" plus the shop id. The check method compares
 * against that value, and the record method overwrites it.
 */
package de.raldetec.sdk.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import de.raldetec.app.data.parse.RaldetecGsonBuilder;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Handout;
import de.raldetec.sdk.MessageDigestHelper;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.OfferList;
import de.raldetec.sdk.R;
import de.raldetec.util.CoreUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class OfferRepository implements OfferDataSource {


    /**
     * LITERAL mode makes the braces in "{gln}" plain text rather than regex quantifier syntax.
     */
    private static final Pattern PATTERN_ILN = Pattern.compile(OfferDataSourceApi.ILN_REPLACE, Pattern.LITERAL);

    private final OfferDataSourceApi offerDataSource;
    private final Context context;

    public OfferRepository(Context context, OkHttpClient okHttpClient) {
        this.context = context;

        String baseUrl = context.getString(R.string.edk_api_url);

        // debug logging
        OkHttpClient.Builder okhttpBuilder = okHttpClient.newBuilder();
        // In debug or test builds, full request and response bodies are logged. Other builds use a
        // copy of the injected client with no extra interceptor.
        if (CoreUtils.isDebugOrTestVersion(context)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            okhttpBuilder.addInterceptor(logging);
        }

        // Because of the io scheduler adapter, the returned observables perform their HTTP calls
        // on Schedulers.io() when subscribed.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okhttpBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create(new RaldetecGsonBuilder().build()))
            .build();

        offerDataSource = retrofit.create(OfferDataSourceApi.class);
    }

    @Override
    public Observable<OfferList> getOffers(String gln, int offset) {
        // A single date value feeds both the signature and the Date header, so the two values the
        // request carries stay identical.
        String date = MessageDigestHelper.createDateString();
        String sign = createAuthHeader(createOffersPath(gln, offset), date);

        return offerDataSource.getOffers(gln, offset, sign, date);
    }

    @Override
    public Observable<Offer> getOfferById(int request) {
        String date = MessageDigestHelper.createDateString();
        String sign = createAuthHeader(createOffersByIdPath(request), date);

        return offerDataSource.getOfferById(request, sign, date);
    }

    @Override
    public Observable<Handout> getHandout(String gln) {
        String date = MessageDigestHelper.createDateString();
        String sign = createAuthHeader(createCataloguePath(gln), date);

        return offerDataSource.getHandout(gln, sign, date);
    }

    @Override
    public boolean hasHandoutChanged(DbShop shop, Handout offerResponse) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String cacheKey = "handoutCache_" + shop.shopId;
        // Returns false for a null response or a null validTill. For a shop with nothing stored,
        // the default of 0 differs from any validTill time other than the epoch, so the handout
        // counts as changed.
        return offerResponse != null && offerResponse.getValidTill() != null && preferences.getLong(cacheKey, 0) != offerResponse.getValidTill().getTime();
    }

    @Override
    public void setHandoutChanged(DbShop shop, Handout offerResponse) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String cacheKey = "handoutCache_" + shop.shopId;
        // Stores validTill in epoch milliseconds, so a later hasHandoutChanged call for the same
        // shop and handout returns false. A null response or a null validTill is not handled here.
        preferences.edit().putLong(cacheKey, offerResponse.getValidTill().getTime()).apply();
    }

    /**
     * The app name and key are read from string resources on every call. The signature itself is
     * computed by MessageDigestHelper from the path, the date, the app name and the key.
     */
    String createAuthHeader(String requestPath, String date) {
        String key = context.getString(R.string.edk_api_key);
        String app = context.getString(R.string.edk_api_app);
        return MessageDigestHelper.createFinalAuthorizationHeader(requestPath, date, app, key);
    }

    /**
     * Create URL path including query parameters.
     *
     * @param gln    Path parameter.
     * @param offset Query parameter.
     * @return URL path.
     */
    @SuppressWarnings("JavadocReference")
    @NonNull
    static String createOffersPath(String gln, int offset) {
        Matcher iln = PATTERN_ILN.matcher(OfferDataSourceApi.PATH_OFFERS);
        StringBuilder sb = new StringBuilder();
        // quoteReplacement stops "$" or "\" in gln from being read as group references. For
        // example, gln "123" gives "/v1/markets/123/offers?limit=10&sorted=true".
        sb.append(iln.replaceAll(Matcher.quoteReplacement(gln)));
        // Continuing that example with offset 20, the result is
        // "/v1/markets/123/offers?limit=10&sorted=true&offset=20".
        sb.append("&").append(OfferDataSourceApi.QUERY_OFFSET).append("=").append(offset);
        return sb.toString();
    }

    /**
     * Create URL path including query parameters.
     *
     * @param offerId pk of offer.
     * @return URL path.
     */
    @SuppressWarnings("JavadocReference")
    @NonNull
    static String createOffersByIdPath(int offerId) {
        StringBuilder sb = new StringBuilder();
        sb.append(OfferDataSourceApi.PATH_OFFERS_BY_ID);
        // For offerId 5, the result is "/v1/angeboteByIds&angeboteid=5".
        sb.append("&").append(OfferDataSourceApi.QUERY_OFFER_ID).append("=").append(offerId);
        return sb.toString();
    }

    /**
     * Create URL path and replace gln with actual value.
     *
     * @param gln Path parameter.
     * @return URL path.
     */
    @SuppressWarnings("JavadocReference")
    static String createCataloguePath(String gln) {
        Matcher iln = PATTERN_ILN.matcher(OfferDataSourceApi.PATH_CATALOGUE);
        // For gln "4000", the result is "/v1/markets/4000/catalogue".
        return iln.replaceAll(Matcher.quoteReplacement(gln));
    }

}
