/*
 * Contract for reading and changing coupons and gift certificates per shop, redeeming activation
 * codes, and tracking coupon differences for a new shop. Streams are Observables, one-shot lookups
 * are Singles, and status updates are Completables that report only success or failure.
 */
package de.raldetec.app.data.couponing

import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.GiftCertificate
import de.raldetec.sdk.Shop

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CouponingDataSource {
    /**
     * One overload takes only the activation flag and ID; the other also names the card and shop.
     */
    fun updateCouponStatus(active: Boolean, couponId: Int): Completable
    fun updateCouponStatus(
        cardId: Int,
        shopId: Int,
        active: Boolean,
        couponId: Int
    ): Completable

    fun observeCoupons(shopId: Int): Observable<List<Coupon>>
    /**
     * favoriteShopIds is a vararg of nullable IDs, so callers may pass none or include null
     * entries.
     */
    fun fetchCoupons(cardId: Int, shopId: Int, vararg favoriteShopIds: Int?): Observable<List<Coupon>>
    fun fetchCoupons(shopId: Int): Observable<List<Coupon>>
    fun observeGiftCertificates(shopId: Int): Observable<List<GiftCertificate>>
    fun fetchGiftCertificates(shopId: Int): Observable<List<GiftCertificate>>

    fun fetchGiftCertificates(
        cardId: Int,
        shopId: Int,
        vararg favoriteShopIds: Int?
    ): Observable<List<GiftCertificate>>

    fun updateGiftCertificates(active: Boolean, giftCertificateId: Int): Completable
    fun updateGiftCertificates(
        cardId: Int,
        shopId: Int,
        active: Boolean,
        giftCertificateId: Int
    ): Completable

    fun loadActivationCodeCoupon(
        activationCode: String,
        madagascarShop: Shop,
        shopIds: List<Int>
    ): Single<Coupon>

    fun loadActivationCodeGiftCertificate(
        activationCode: String,
        madagascarShop: Shop,
        shopIds: List<Int>
    ): Single<GiftCertificate>

    /**
     * Returns a verification result. The activate methods below take a creation token rather than
     * the raw code.
     */
    fun verifyActivationCode(activationCode: String): Single<ActivationCodeVerification>

    fun activateCodeForCoupon(
        creationToken: String,
        activeShop: Shop,
        moreShops: List<Shop>
    ): Single<Coupon>

    fun activateCodeForGiftCertificate(
        creationToken: String,
        activeShop: Shop,
        moreShops: List<Shop>
    ): Single<GiftCertificate>

    fun isCouponLimitReached(shopId: Int): Single<Boolean>

    fun fetchCouponDiff(newShopId: Int): Single<CouponDiff>
    /**
     * Reports the progress of coupon-diff fetching as a stream, pairing a state with the shop ID
     * it concerns.
     */
    fun isFetchCouponDiffDone(): Observable<FetchCouponDiffInfo>
}
