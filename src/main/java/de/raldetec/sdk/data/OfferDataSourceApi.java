/*
 * Retrofit endpoint definitions for offers, offers by id and a market's catalogue handout. Each
 * call sends an Authorization and a Date header, which the caller computes beforehand. The path
 * and query constants are shared with the caller so that it can rebuild the same request path for
 * signing.
 */
package de.raldetec.sdk.data;

import de.raldetec.sdk.Handout;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.OfferList;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OfferDataSourceApi {
    String QUERY_OFFSET = "offset";
    String QUERY_OFFER_ID = "angeboteid";
    String ILN = "gln";
    /**
     * Evaluates to "{gln}", the placeholder inside the path templates that the caller replaces
     * literally.
     */
    String ILN_REPLACE = "{" + ILN + "}";

    /**
     * The fixed limit and sorted parameters are part of the template, so Retrofit adds the offset
     * query after them with "&".
     */
    String PATH_OFFERS = "/v1/markets/{gln}/offers?limit=10&sorted=true";
    String PATH_OFFERS_BY_ID = "/v1/angeboteByIds";
    String PATH_CATALOGUE = "/v1/markets/{gln}/catalogue";
    String HEADER_AUTHORIZATION = "Authorization";
    String HEADER_DATE = "Date";


    @GET(PATH_OFFERS)
    Observable<OfferList> getOffers(@Path(ILN) String gln, @Query(value = QUERY_OFFSET) int offset, @Header(HEADER_AUTHORIZATION) String authorization, @Header(HEADER_DATE) String date);

    @GET(PATH_OFFERS_BY_ID)
    Observable<Offer> getOfferById(@Query(value = QUERY_OFFER_ID) int request, @Header(HEADER_AUTHORIZATION) String authorization, @Header(HEADER_DATE) String date);

    @GET(PATH_CATALOGUE)
    Observable<Handout> getHandout(@Path(ILN) String gln, @Header(HEADER_AUTHORIZATION) String authorization, @Header(HEADER_DATE) String date);
}
