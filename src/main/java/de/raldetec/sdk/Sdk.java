/*
 * Declares the operations the SDK offers: shop search, receipts, login and registration, devices,
 * loyalty points and cards, coupons and gift certificates, shopping lists and mobile payment. Most
 * methods return nothing and deliver their result or error later through a Callback argument,
 * while some return an RxJava Single or Observable instead. Methods marked @UiThread are to be
 * called on the main thread; the payment methods, most of the Single and Observable ones and the
 * final group of maintenance methods carry no such annotation.
 */
package de.raldetec.sdk;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentPartnerships;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderDeregistrationResponse;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrations;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;

import de.raldetec.sdk.vp.AppFilter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Interface for the RALDETEC SDK.
 */
public interface Sdk {

    @UiThread
    void queryShops(@Nullable final Location location,
                    @Nullable final String query,
                    final AppFilter filter,
                    final Callback<List<Shop>> callback);

    /**
     * Pages the receipt list by offset and limit; getReceiptDetails then takes a single receipt id
     * and answers with a ReceiptDetail.
     */
    @UiThread
    void getReceipts(final int offset,
                     final int limit,
                     @NonNull final Callback<List<Receipt>> callback);

    @UiThread
    void getReceiptDetails(final int receiptId,
                           @NonNull final Callback<ReceiptDetail> callback);

    /**
     * getRedeemCode and cancelReceipt both answer with a RedeemInfo, a nowId paired with its
     * validUntil date.
     */
    @UiThread
    void getRedeemCode(final int recieptId,
                       final Callback<RedeemInfo> callback);

    @UiThread
    void cancelReceipt(final int recieptId,
                       @NonNull final Callback<RedeemInfo> callback);

    @UiThread
    void loginUser(@NonNull final String username,
                   @NonNull final String password,
                   @NonNull final Callback<LoginStatus> callback);

    @UiThread
    void logout(@Nullable final Callback<Void> callback);

    @UiThread
    void checkMobileApplicationRegistrationLogin(@NonNull final Callback<Boolean> callback);

    /**
     * Answers with a Uri chosen by imageDiscriminator and the requested width and height.
     */
    @UiThread
    void resolveImageUri(final int imageDiscriminator,
                         final int dpWidth,
                         final int dpHeight,
                         Callback<Uri> callback);

    @UiThread
    void registerUser(@NonNull final Salutation salutation,
                      @NonNull final String firstName,
                      @NonNull final String lastName,
                      @NonNull final String emailAddress,
                      @NonNull final String password,
                      @NonNull final Callback<Void> callback);

    /**
     * getFaqUrl and getTermsUrl take a retailerId, while getForgotPasswordUrl and getChangeDataUrl
     * take none; all four deliver a Uri.
     */
    @UiThread
    void getFaqUrl(final int retailerId,
                   @NonNull final Callback<Uri> callback);

    @UiThread
    void getTermsUrl(final int retailerId,
                     @NonNull final Callback<Uri> callback);

    @UiThread
    void getForgotPasswordUrl(@NonNull final Callback<Uri> callback);

    @UiThread
    void getChangeDataUrl(Callback<Uri> callback);

    @UiThread
    void getUserInformation(@NonNull final Callback<User> callback);

    /**
     * getUserPoints, getUserPointTransactions and loginPayment each take an int cardId.
     */
    @UiThread
    void getUserPoints(int cardId, @NonNull final Callback<Points> callback);

    /**
     * Takes a limit but, unlike getReceipts, no offset.
     */
    @UiThread
    void getUserPointTransactions(final int cardId,
                                  final int limit,
                                  @NonNull Callback<List<UserPointTransaction>> callback);

    @UiThread
    void notifyAppStart(@NonNull final Callback<Void> callback);

    /**
     * enablePushNotification needs a non-null token string, while disablePushNotification takes
     * only a callback.
     */
    @UiThread
    void enablePushNotification(@NonNull String fcmToken,
                                @NonNull final Callback<Void> callback);

    @UiThread
    void disablePushNotification(@NonNull Callback<Void> callback);

    /**
     * These three methods take the user's email and password as arguments on each call.
     */
    @UiThread
    void registerMobileDeviceForRegisteredUser(@NonNull final String email,
                                               @NonNull final String password,
                                               @NonNull final Callback<Device> callback);

    @UiThread
    void getMobileDevicesForRegisteredUser(@NonNull final String email,
                                           @NonNull final String password,
                                           @NonNull final Callback<List<Device>> callback);

    /**
     * The Device argument is the type that registerMobileDeviceForRegisteredUser and
     * getMobileDevicesForRegisteredUser deliver.
     */
    @UiThread
    void registerMobileApplicationForRegisteredUser(@NonNull final String email,
                                                    @NonNull final String password,
                                                    @NonNull final Device device,
                                                    @NonNull final Callback<Void> callback);

    @UiThread
    void getUser(Callback<UserData> callback);

    @UiThread
    void getDeutschlandCard(Callback<DeutschlandCard> callback);

    /**
     * The card id is a String here, but deregisterDeutschlandCard takes an int; dateOfBirth is a
     * threeten LocalDate, a date without time or zone.
     */
    @UiThread
    void registerDeutschlandCard(String cardId,
                                 String lastName,
                                 LocalDate dateOfBirth,
                                 Callback<Void> callback);

    @UiThread
    void deregisterDeutschlandCard(int deutschlandCardId,
                                   Callback<Void> callback);

    /**
     * getCoupons and fetchCoupons take the same offset, limit and categoryIds; the first answers
     * through a callback, the second through an Observable, and getGiftCertificates and
     * fetchGiftCertificates pair up the same way.
     */
    @UiThread
    void getCoupons(int offset,
                    int limit,
                    Collection<Integer> categoryIds,
                    final Callback<List<Coupon>> callback);

    /**
     * A single coupon is addressed by retailerId, countryId and couponId, with categoryIds passed
     * as well; getGiftCertificate follows the same pattern.
     */
    @UiThread
    void getCoupon(final int retailerId,
                   final int countryId,
                   int couponId,
                   Collection<Integer> categoryIds,
                   final Callback<Coupon> callback);

    @UiThread
    void getGiftCertificates(int offset,
                             int limit,
                             Collection<Integer> categoryIds,
                             final Callback<List<GiftCertificate>> callback);

    @UiThread
    void getGiftCertificate(final int retailerId,
                            final int countryId,
                            int giftCertificateId,
                            Collection<Integer> categoryIds,
                            final Callback<GiftCertificate> callback);

    void getPaymentSettings(Callback<PaymentSettings> callback);

    @UiThread
    void getCardId(Callback<Integer> callback);

    @UiThread
    void setCouponStatus(boolean enabled, int couponId, Callback<Void> callback);

    @UiThread
    void setGiftCertificateStatus(boolean enabled, int giftCertificateId, Callback<Void> callback);

    @UiThread
    void findShopById(int storeId, Callback<Shop> callback);

    /**
     * A Single emits exactly one value or one error.
     */
    Single<ActivationCodeVerification> verifyActivationCode(String code);

    Single<Integer> getShopsRetailerCountryId();

    /**
     * The receipt id here is a boxed Integer, so the type admits null, and both one Shop and a
     * list of shops are passed.
     */
    Single<Coupon> activateCodeForCoupon(String code, Integer recieptId, Shop shop, List<Shop> shops);

    Single<GiftCertificate> activateCodeForGiftCertificate(String code, Integer recieptId, Shop shop, List<Shop> shops);

    @UiThread
    Observable<List<Coupon>> fetchCoupons(int offset,
                                          int limit,
                                          Collection<Integer> categoryIds);

    @UiThread
    Observable<List<GiftCertificate>> fetchGiftCertificates(int offset,
                                                            int limit,
                                                            Collection<Integer> categoryIds);

    Observable<ShoppingList> getShoppingListItemsFromValuePhone();

    Single<Coupon> loadActivationCodeCoupon(String code, Shop shop, List<Integer> categoryIds);

    Single<GiftCertificate> loadActivationCodeGiftCertificate(String code, Shop shop, List<Integer> categoryIds);

    void getPaymentRegistrations(Callback<PaymentProviderTenderRegistrations> callback);

    void signupPayment(PaymentProviderTenderRegistration paymentRegistration, Callback<PaymentProviderTenderRegistration> callback);

    /**
     * Answers with a PaymentSettings, the same type getPaymentSettings delivers.
     */
    void setPaymentPin(String pin, Callback<PaymentSettings> callback);

    void getPaymentServices(Callback<PaymentPartnerships> callback);

    void deregisterPayment(PaymentProviderTender paymentProviderTender, Callback<PaymentProviderTenderDeregistrationResponse> callback);

    void loginPayment(int cardId, PaymentProviderTender tender, String pin, Callback<ShoppingToken> callback);

    /**
     * The payment policy and conditions URLs arrive as a String, not as the Uri the other URL
     * methods deliver.
     */
    void getPaymentPolicyUrl(PaymentProvider paymentService, int countryId, Callback<String> callback);

    void getPaymentConditionsUrl(PaymentProvider paymentService, int countryId, Callback<String> callback);

    /**
     * postFavoriteShops and deleteFavoriteShops take no callback and return nothing, so a caller
     * gets neither a result nor an error from them.
     */
    void postFavoriteShops(int storeId);

    void deleteFavoriteShops(int storeId);

    void clearCache();

    void resetSDK();

    /**
     * getPortal returns a String directly rather than through a callback.
     */
    String getPortal();

}
