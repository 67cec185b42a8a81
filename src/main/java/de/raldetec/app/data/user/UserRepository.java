/*
 * Serves the signed-in user, their shops, coupons, gift certificates, receipts and login state by
 * wrapping callback-based SDK calls and local database access in RxJava streams. Most reads start
 * from loadLocalUser, which attaches the shop table to the stored user row. Writes go to the
 * database and then push the reloaded user into userChange, which observeUser and
 * observeActiveShop relay. fetchUser drives the server refresh: it checks login, which feeds
 * loginStateSubject, then gathers card, points and profile data and merges them with the local
 * shops. Coupons and gift certificates are cached per shop in BehaviorSubjects that the fetch,
 * toggle and limit methods share, and toggles update those caches optimistically before the SDK
 * answers.
 */
package de.raldetec.app.data.user;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dratarel.wsmodule.models.loyaltyservice.Points;

import de.raldetec.app.data.couponing.CouponDiff;
import de.raldetec.app.data.couponing.FetchCouponDiffInfo;
import de.raldetec.app.data.couponing.FetchCouponDiffState;
import de.raldetec.app.data.user.usecases.PushRegistrationUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.LoginState;
import de.raldetec.data.user.LoyaltyState;
import de.raldetec.data.user.PaymentRegistrationState;
import de.raldetec.data.user.UserAccount;
import de.raldetec.data.user.UserAccountState;
import de.raldetec.database.DatabaseException;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.DbUser;
import de.raldetec.database.entity.ShopList;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.sdk.ActivationCodeVerification;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DeutschlandCard;
import de.raldetec.sdk.Device;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.sdk.LoginStatus;
import de.raldetec.sdk.Receipt;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.sdk.User;
import de.raldetec.sdk.UserData;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;
import de.raldetec.util.ValuephoneDataUtil;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserRepository implements UserDataSource {

    final DatabaseManager dbManager;
    final GlobalPreferencesDataSource globalPreferencesManager;
    /**
     * Per-shop cache of the latest coupon list, keyed by shop id. A subject that has errored or
     * completed is replaced by getListBehaviorSubject before reuse, and any list pushed here
     * reaches every observer of that shop.
     */
    final SparseArray<BehaviorSubject<List<Coupon>>> couponSubjects = new SparseArray<>();
    /**
     * Same per-shop cache for gift certificates; fetchGiftCertificates replaces a terminated
     * subject before reuse.
     */
    final SparseArray<BehaviorSubject<List<GiftCertificate>>> certificateSubjects = new SparseArray<>();
    /**
     * Holds no value until checkLogin first succeeds. logout reads it to choose its steps, and
     * observeUserAccount and observePaymentRegistrationState map its emissions.
     */
    final BehaviorSubject<LoginState> loginStateSubject = BehaviorSubject.create();
    /**
     * Receipts loaded so far. Its size is the paging offset for loadMoreReceipts, and
     * clearReceipts resets it to zero.
     */
    final List<Receipt> receipts;
    private final Sdk sdk;
    /**
     * Carries each saved or reloaded user to observers of observeUser, observeActiveShop and the
     * streams built on them. It has no replay, so late subscribers rely on the startWith value.
     */
    private final PublishSubject<DbUser> userChange = PublishSubject.create();
    /**
     * Receives a container of stored and refreshed user from fetchUser when the stored status
     * differs from the refreshed one.
     */
    private final PublishSubject<UserStatusChangedContainer> userStatusChange = PublishSubject.create();
    private final PaymentPreferenceDataSource paymentPreferences;
    private final SettingsDataSource settingsDataSource;
    private final PaymentDataSource paymentDataSource;
    /**
     * Set while a push registration runs, so overlapping registerPush calls complete at once
     * instead of registering twice.
     */
    private boolean registrationPending;
    /**
     * Progress subject for the latest fetchCouponDiff run. It is recreated when absent or
     * completed, and completed once that run ends.
     */
    private BehaviorSubject<FetchCouponDiffInfo> isFetchCouponDiffInfo;

    public UserRepository(DatabaseManager dbManager,
                          Sdk sdk,
                          GlobalPreferencesDataSource globalPreferencesManager,
                          PaymentPreferenceDataSource paymentPreferences,
                          SettingsDataSource settingsDataSource,
                          PaymentDataSource paymentDataSource) {
        this.dbManager = dbManager;
        this.sdk = sdk;
        this.globalPreferencesManager = globalPreferencesManager;
        this.paymentPreferences = paymentPreferences;
        this.settingsDataSource = settingsDataSource;
        this.receipts = new ArrayList<>(0);
        this.paymentDataSource = paymentDataSource;
    }

    @Override
    public Observable<DbUser> observeUser() {
        // The startWith value is read from the database when this method is called, not when the
        // stream is subscribed, so the caller's thread does the query. Later values come from
        // userChange, and consecutive users that are equal by equals are dropped.
        return userChange.startWith(loadLocalUser(false)).distinctUntilChanged();
    }

    /**
     * Saves the user in the local database only.
     *
     * @param user The user to save in the local database.
     * @return A single containing the result from saving the user.
     */
    @Override
    public Single<Boolean> saveUser(DbUser user) {
        // Success always emits true, and a DatabaseException becomes the stream's error. On
        // success the user object that was passed in is pushed to observers, not a reloaded one,
        // so they see exactly the shops it carries.
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                dbManager.getUserTable().merge(user);
                emitter.onSuccess(true);
            } catch (DatabaseException e) {
                emitter.onError(e);
            }
        }).doOnSuccess(b -> userChange.onNext(user));
    }

    /**
     * Emits the user's active shop or finished if no active shop is set via the emitter without
     * value.
     * @return A maybe containing the user's shop or finished.
     */
    @Override
    public Maybe<DbShop> getActiveShop() {
        return Maybe.create(emitter -> {
            // Reads the shop table synchronously on the subscribing thread.
            final DbShop activeShop = dbManager.getShopTable().getShops().getActiveShop();
            if (activeShop != null) {
                emitter.onSuccess(activeShop);
            }
            // After onSuccess this call has no effect, because a Maybe ends at its first value.
            // With no active shop it ends the Maybe empty.
            emitter.onComplete();
        });
    }

    /**
     * Saves the given shop in the database and also adds the store to the server's favorites if it
     * is a favorite that is not stored locally yet. Additionally it notifies about the changed
     * local user when the shop has been saved.
     *
     * @param shop The shop to be saved.
     * @return A single containing {@code true} when the shop has been saved successfully. Errors
     *         from the local database are emitted as error.
     */
    @Override
    public Single<Boolean> saveShop(DbShop shop) {
        // The favorite check in postAddFavoriteShop runs before updateShop merges the shop, so it
        // compares against the favorites stored before this save.
        return postAddFavoriteShop(shop, dbManager, sdk).flatMap(b -> updateShop(shop));
    }

    /**
     * Deletes the given shop in the database and also deletes it from the server's favorites by
     * {@code DbShop.shopId}. Additionally it reloads the local user and notifies all interested
     * parties about it.
     *
     * @param shop The shop to be deleted.
     * @return A single containing {@code true} when the shop has been deleted. Errors from the
     *         local database are emitted as error.
     */
    @Override
    public Single<Boolean> deleteShop(DbShop shop) {
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            try {
                final DbShop activeShop = dbManager.getShopTable().getShops().getActiveShop();
                // The active state must be read before the delete, because afterwards the shop is
                // no longer in the table.
                final boolean isActiveShop = activeShop != null && activeShop.shopId == shop.shopId;
                final boolean deleted = dbManager.getShopTable().delete(shop);

                // update active shop if necessary
                final ShopList shopList = dbManager.getShopTable().getShops();
                // A replacement is chosen only when the deleted shop was active, the delete
                // reported success and shops remain. Otherwise no shop is made active here.
                if (deleted && isActiveShop && !shopList.isEmpty()) {
                    // select new active shop
                    List<DbShop> favoritesShop = shopList.getFavorites();
                    // The priority is the first favorite, then the nearest shop, then the most
                    // recent shop. The isEmpty and null checks below let at most one of the three
                    // branches run.
                    if (!favoritesShop.isEmpty()) {
                        DbShop newActiveShop = new DbShop.Builder(favoritesShop.get(0)).setActive(true).build();
                        // Fire-and-forget: the merge and the user reload run in updateShop's own
                        // subscription, and their errors never reach this emitter.
                        updateShop(newActiveShop).subscribe();
                    }

                    DbShop nearHomeShop = shopList.getNearestShop();
                    if (favoritesShop.isEmpty() && nearHomeShop != null) {
                        DbShop newNearHomeShop = new DbShop.Builder(nearHomeShop).setActive(true).build();
                        updateShop(newNearHomeShop).subscribe();
                    }

                    DbShop recentShop = shopList.getRecentShop();
                    if (favoritesShop.isEmpty() && nearHomeShop == null && recentShop != null) {
                        DbShop newShop = new DbShop.Builder(recentShop).setActive(true).build();
                        updateShop(newShop).subscribe();
                    }
                }
                emitter.onSuccess(true);
            } catch (DatabaseException e) {
                emitter.onError(e);
            }
        }).doAfterSuccess(b -> {
            // Runs only after a successful local delete. It reloads the user with notification so
            // observers see the shorter list, then removes the shop from the server favorites by
            // shopId whatever its type.
            loadLocalUser(true);
            sdk.deleteFavoriteShops(shop.shopId);
        });
    }

    @Override
    public Observable<DbShop> observeActiveShop() {
        // Users without an active shop are skipped, so the stream stays silent until one is set,
        // and repeats of the same shop are dropped. As in observeUser, the first user is read when
        // this method is called.
        return userChange.startWith(loadLocalUser(false))
                .filter(user -> user.shops.getActiveShop() != null)
                .map(user -> user.shops.getActiveShop())
                .distinctUntilChanged();
    }

    @Override
    public Observable<ShopList> observeAllShops() {
        // Emits the shop list of every user that observeUser emits, even when only other fields
        // changed.
        return observeUser().map(user -> user.shops);
    }

    /**
     * @param notifyAppStart True when the start of the app needs to be notified, otherwise false.
     * @return Single containing the refreshed user as stored in the local database.
     */
    @Override
    public Single<DbUser> fetchUser(boolean notifyAppStart) {
        // These sources are cold. Each SDK call happens only when the chain below subscribes to
        // it, and happens again on every subscription.
        final Single<LoginState> loginState = checkLogin();
        final Single<Integer> shopsRetailerCountryId = getShopsRetailerCountryId();
        final Observable<User> userInformation = getSdkUser();
        final Observable<Integer> cardId = getSdkUserCardId();
        final Observable<DeutschlandCard> deutschlandCard = getSdkDeutschlandCard();

        // The sole purpose here is to get a point in the chain where we can notify
        // the app start, and equally important, also to check if the user is logged in.
        return loginState.toObservable()
                .concatMap(state -> {
                    // The value notifyAppStart emits is dropped; the login state is passed on once
                    // it has emitted.
                    if (notifyAppStart) {
                        return notifyAppStart().map(b -> state);
                    } else {
                        return Observable.just(state);
                    }
                })
                .concatMap(state -> shopsRetailerCountryId
                        .map(integer -> {
                            // The retailer country id is stored as a side step. Logged-out users
                            // reach it too, because the login check comes in the next step.
                            paymentPreferences.setRetailerCountryId(integer);
                            return state;
                        }).toObservable())
                .concatMap(state -> {
                    // Builds a provisional BRONZE user that holds only the card fields and the
                    // card id; the profile is rebuilt from the SDK user two steps later, which
                    // copies these card fields across. Any state other than LOGGED_IN, including
                    // NOT_ACTIVATED or LOCKED_OUT, ends fetchUser with an AuthenticationException
                    // of type LOGGED_OUT.
                    if (state == LoginState.LOGGED_IN) {
                        // We only want card information when the user is logged in
                        return deutschlandCard.concatMap(dc -> cardId
                                .map(integer -> new DbUser.Builder(User.Status.BRONZE)
                                        .setDcPoints(dc.points)
                                        .setDcCardId(dc.id)
                                        .setCardId(integer)
                                        .build()));
                    } else {
                        // Stops the flow for users who are not logged in
                        return Observable.error(new AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT));
                    }
                })
                .concatMap(user -> getUserPoints(user.cardId)
                        .map(points -> new DbUser.Builder(user).setPoints(points.getPoints()).build()))
                .concatMap(user -> userInformation
                        .map(sdkUser -> new DbUser.Builder(sdkUser)
                                .setDcCardId(user.dcCardId)
                                .setDcPoints(user.dcPoints)
                                .setCardId(user.cardId)
                                .setPoints(user.points)
                                .build()))
                .concatMap(user -> observeRefreshUser()
                        .map(refresh -> {
                            // The refreshed user takes the shop list just read from the database,
                            // so this path never replaces local shops with server data.
                            final DbUser updatedUser = new DbUser.Builder(user)
                                    .setShopList(refresh.shops)
                                    .build();

                            // Saving only when fields other than shops differ skips a database
                            // write and a userChange emission when nothing changed. The save is
                            // fire-and-forget.
                            final boolean equals = updatedUser.equalsIgnoreShops(refresh);
                            if (!equals) {
                                saveUser(updatedUser).subscribe();
                            }

                            //Check if user status was changed
                            if (refresh.status != null && refresh.status != updatedUser.status) {
                                // Fires only when the stored status is non-null and differs. For
                                // example, stored SILVER and refreshed GOLD emits a container of
                                // the stored user and a copy of the refreshed one.
                                userStatusChange.onNext(new UserStatusChangedContainer(refresh, new DbUser.Builder(updatedUser).build()));
                            }

                            // Returns the user re-read from the database and notifies observers.
                            // observeRefreshUser never completes, so the firstElement below is
                            // what ends the chain after this first result.
                            return loadLocalUser(true);
                        }))
                .firstElement()
                .toSingle();
    }

    private Single<Integer> getShopsRetailerCountryId() {
        // Delegates to the SDK; fetchUser stores the result in the payment preferences.
        return sdk.getShopsRetailerCountryId();
    }

    /**
     * Clears the loaded receipts.
     */
    @Override
    public void clearReceipts() {
        // Emptying the list also resets the paging offset, so the next loadMoreReceipts starts at
        // offset 0.
        receipts.clear();
    }

    @Override
    public Single<Pair<List<Receipt>, List<Receipt>>> loadMoreReceipts() {
        // Requests a page of 10 starting at the number of receipts already held. For example, with
        // 20 loaded it asks for entries from offset 20.
        return Single.create(emitter -> sdk.getReceipts(receipts.size(), 10, new UserRepositoryClosure(this, emitter)));
    }

    @Override
    public Observable<UserStatusChangedContainer> observeUserStatusChange() {
        // With the feature off, subscribers get an empty stream that completes at once, and status
        // changes are never delivered to them.
        return settingsDataSource.isFeatureSupported(Feature.GENUSS_POINTS)? userStatusChange : Observable.empty();
    }

    @Override
    public Observable<LoginState> observeCurrentLoginState() {
        // As a BehaviorSubject, it gives new subscribers the last checked state at once, or
        // nothing if checkLogin has not yet succeeded.
        return loginStateSubject;
    }

    @Nullable
    @Override
    public Receipt findReceiptById(int id) {
        // Scans the loaded receipts in order and returns the first with that id, or null when it
        // is not in the pages loaded so far.
        List<Receipt> filtered = Lists.filter(receipts, (in) -> in.id == id);
        return filtered.isEmpty() ? null : filtered.get(0);
    }

    @NonNull
    @Override
    public Observable<List<Coupon>> fetchCoupons(final int cardId, final int shopId, final Integer... chainIds) {
        // Reuses the shop's subject, or a fresh one if the cached one has terminated, so existing
        // observers keep their last list while this fetch runs.
        final BehaviorSubject<List<Coupon>> listBehaviorSubject = getListBehaviorSubject(shopId);
        // The shop ids sent to the SDK start with the shop itself followed by the chain ids. For
        // example, shopId 12 with chain ids 30 and 31 gives [12, 30, 31].
        List<Integer> shopIds = new ArrayList<>(chainIds.length);
        shopIds.add(shopId);
        shopIds.addAll(Arrays.asList(chainIds));
        // This SDK subscription is not tied to the returned observable, and it is not disposed
        // when observers unsubscribe.
        sdk.fetchCoupons(cardId, shopId, shopIds)
                .map(ValuephoneDataUtil::removeDuplicateCoupons)
                .subscribe(listBehaviorSubject::onNext, throwable -> {
                    // A failure reaches observers only when nothing is cached. With a cached list
                    // the error is dropped and the old list stays visible.
                    if (!listBehaviorSubject.hasValue()) {
                        listBehaviorSubject.onError(throwable);
                    }
                });
        return listBehaviorSubject;
    }

    @NonNull
    @Override
    public Observable<List<Coupon>> fetchCoupons(final int shopId) {
        // The database read runs on the io scheduler and the result is observed on the main
        // thread, so the cardId overload, which touches couponSubjects, runs there.
        return Single.<DbUser>create(emitter -> emitter.onSuccess(loadLocalUser(false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable((user) -> fetchCoupons(user.cardId, shopId));
    }

    @NonNull
    @Override
    public Observable<List<Coupon>> observeCoupons(int shopId) {
        // Ensures a stored subject exists for the shop before the stream is assembled.
        if (couponSubjects.get(shopId) == null) {
            couponSubjects.put(shopId, BehaviorSubject.create());
        }
        // startWith subscribes to the fetch stream first and moves to the stored subject only
        // after that stream completes. The fetch stream is the shop's cached subject, unless it
        // was replaced for being terminated.
        return couponSubjects.get(shopId).startWith(fetchCoupons(shopId));
    }

    @NonNull
    @Override
    public Observable<List<GiftCertificate>> observeGiftCertificates(int shopId) {
        // Same setup as observeCoupons, applied to the gift certificate cache.
        if (certificateSubjects.get(shopId) == null) {
            certificateSubjects.put(shopId, BehaviorSubject.create());
        }
        return certificateSubjects.get(shopId).startWith(fetchGiftCertificates(shopId));
    }

    @NonNull
    @Override
    public Completable updateCouponStatus(int cardId,
                                          int shopId,
                                          boolean active,
                                          int couponId) {
        // Takes the shop's cached subject, or a new empty one if none is stored, and keeps its
        // current list as the state to roll back to.
        final BehaviorSubject<List<Coupon>> subject = couponSubjects.get(shopId, BehaviorSubject.create());
        final List<Coupon> value = subject.getValue();

        // Update on local data (optimistic)
        notifyCouponsChanged(shopId, active, couponId, value);

        // If the SDK call fails, the coupon is flipped back in the cached list and the error is
        // passed on. On success the shop's coupons are fetched again for the shop alone, without
        // chain ids. Each fetched list replaces the cached one after it is emitted, and the
        // Completable ends when that fetch completes.
        return updateCoupon(active, couponId)
                .doOnError(throwable -> notifyCouponsChanged(shopId, !active, couponId, value))
                // Fetch coupons from server if they have been updated successfully
                .andThen(sdk.fetchCoupons(cardId, shopId, Collections.singletonList(shopId))
                        .doAfterNext(subject::onNext)
                        .flatMapCompletable(coupons -> Completable.complete()));
    }

    @NonNull
    @Override
    public Completable updateCouponStatus(boolean active, int couponId) {
        // Completes without doing anything when the local user has no active shop. Otherwise it
        // toggles the coupon for that shop with the user's card id.
        return maybeDbUser()
                .flatMapCompletable(dbUser -> {
                    DbShop activeShop = dbUser.shops.getActiveShop();
                    return activeShop != null ? updateCouponStatus(dbUser.cardId, activeShop.shopId, active, couponId) : Completable.complete();
                });
    }

    @NonNull
    @Override
    public Completable updateGiftCertificates(int cardId,
                                              int shopId,
                                              boolean active,
                                              int certificateId) {
        // Same optimistic pattern as the coupon toggle: the cached list changes first, is rolled
        // back to the old list on failure, and is refreshed from the SDK on success.
        final BehaviorSubject<List<GiftCertificate>> subject = certificateSubjects.get(shopId, BehaviorSubject.create());
        final List<GiftCertificate> value = subject.getValue();

        // Update on local data (optimistic)
        notifyGiftCertificateChanged(shopId, active, certificateId, value);

        return updateGiftCertificate(active, certificateId)
                .doOnError(throwable -> notifyGiftCertificateChanged(shopId, !active, certificateId, value))
                .andThen(sdk.fetchGiftCertificates(cardId, shopId, Collections.singletonList(shopId))
                        .doAfterNext(subject::onNext)
                        .flatMapCompletable(coupons -> Completable.complete()));
    }

    @NonNull
    @Override
    public Completable updateGiftCertificates(boolean active, int certificateId) {
        // Completes without doing anything when no shop is active. Otherwise it toggles the
        // certificate for the active shop with the user's card id.
        return maybeDbUser()
                .flatMapCompletable(dbUser -> {
                    DbShop activeShop = dbUser.shops.getActiveShop();
                    return activeShop != null ? updateGiftCertificates(dbUser.cardId, activeShop.shopId, active, certificateId) : Completable.complete();
                });
    }

    @NonNull
    @Override
    public Observable<List<GiftCertificate>> fetchGiftCertificates(int cardId,
                                                                   int shopId,
                                                                   Integer... chainIds) {
        if (certificateSubjects.get(shopId) == null) {
            certificateSubjects.put(shopId, BehaviorSubject.create());
        }

        BehaviorSubject<List<GiftCertificate>> subject = certificateSubjects.get(shopId);
        // A subject that has errored or completed cannot emit again, so it is replaced in the
        // cache before the fetch pushes into it.
        if (subject.hasThrowable() || subject.hasComplete()) {
            subject = BehaviorSubject.create();
            certificateSubjects.put(shopId, subject);
        }
        final BehaviorSubject<List<GiftCertificate>> target = subject;

        List<Integer> shopIds = new ArrayList<>(chainIds.length);
        shopIds.add(shopId);
        shopIds.addAll(Arrays.asList(chainIds));
        // As with coupons, an error reaches observers only when no list is cached yet. Unlike
        // fetchCoupons, no duplicate removal is applied here.
        sdk.fetchGiftCertificates(cardId, shopId, shopIds).subscribe(target::onNext, throwable -> {
            if (!target.hasValue()) {
                target.onError(throwable);
            }
        });
        return target;
    }

    @NonNull
    @Override
    public Observable<List<GiftCertificate>> fetchGiftCertificates(int shopId) {
        // Reads the local user on the io scheduler, then runs the cardId overload on the main
        // thread.
        return Single.<DbUser>create(emitter -> emitter.onSuccess(loadLocalUser(false)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapObservable((user) -> fetchGiftCertificates(user.cardId, shopId));
    }

    @NonNull
    @Override
    public Single<Boolean> isCouponLimitReached(final int shopId) {
        // The limit counts only active FOUR_OF_TEN_COUPON coupons: three active gives false, four
        // gives true.
        final int maxCoupons = 4;
        // Reads the list already cached for the shop rather than fetching. For a subject holding a
        // value, the first element is that value.
        return couponSubjects.get(shopId, BehaviorSubject.create())
                .firstElement()
                .flatMapSingle(coupons ->
                        Single.just(Lists.filter(coupons, c -> c.active && c.type == CouponType.FOUR_OF_TEN_COUPON).size() >= maxCoupons));
    }

    @NonNull
    @Override
    public Single<CouponDiff> fetchCouponDiff(int shopId) {
       // Uses the first user from observeUser, which is the local user read when this method is
       // called.
       return observeUser().
                firstElement()
                .flatMapSingle(user -> {
                    // With card id 0, no SDK fetch is made and the result is NONE. The same holds
                    // when no shop is active.
                    if (user.cardId == 0) {
                        return Single.just(CouponDiff.NONE);
                    }

                    final DbShop defaultShop = user.shops.getActiveShop();
                    if (defaultShop == null) {
                        return Single.just(CouponDiff.NONE);
                    }

                    // Both fetches send the active shop's id and the target shop's id and take
                    // only the first list each emits, so calculateCouponDiff works on one snapshot
                    // of each.
                    final Single<List<Coupon>> couponsForDefaultShop = sdk.fetchCoupons(user.cardId, defaultShop.shopId, Arrays.asList(defaultShop.shopId, shopId)).firstElement().toSingle();
                    final Single<List<GiftCertificate>> certificatesForDefaultShop = sdk.fetchGiftCertificates(user.cardId, defaultShop.shopId, Arrays.asList(defaultShop.shopId, shopId)).firstElement().toSingle();

                    return calculateCouponDiff(couponsForDefaultShop, certificatesForDefaultShop, shopId);
                })
                .doOnSubscribe(disposable -> {
                    // A finished run leaves a completed subject, which cannot emit again, so a new
                    // one is created. A run still in progress keeps its subject, which gets
                    // another LOADING.
                    if (isFetchCouponDiffInfo == null || isFetchCouponDiffInfo.hasComplete()) {
                        isFetchCouponDiffInfo = BehaviorSubject.create();
                    }

                    isFetchCouponDiffInfo.onNext(new FetchCouponDiffInfo(shopId, FetchCouponDiffState.LOADING));
                })
                .doOnSuccess(couponDiff -> {
                    // NONE maps to DONE_NO_DIFF, and SOME and ALL both map to DONE_HAS_DIFF. The
                    // subject is then completed, so isFetchCouponDiffDone stops returning it.
                    FetchCouponDiffInfo fetchCouponDiffInfo = new FetchCouponDiffInfo(shopId, couponDiff == CouponDiff.NONE ? FetchCouponDiffState.DONE_NO_DIFF : FetchCouponDiffState.DONE_HAS_DIFF);

                    isFetchCouponDiffInfo.onNext(fetchCouponDiffInfo);
                    isFetchCouponDiffInfo.onComplete();
                })
                .doOnError(throwable -> {
                    // Errors are reported as DONE_NO_DIFF so waiting observers are released, and
                    // the error itself still reaches the subscriber of fetchCouponDiff.
                    isFetchCouponDiffInfo.onNext(new FetchCouponDiffInfo(shopId, FetchCouponDiffState.DONE_NO_DIFF));
                    isFetchCouponDiffInfo.onComplete();
                });
    }

    @NonNull
    @Override
    public Observable<FetchCouponDiffInfo> isFetchCouponDiffDone() {
        // While a run is in progress, the live subject is returned and replays its last value.
        // Otherwise a single DONE_NO_DIFF without a shop id is emitted.
        if (isFetchCouponDiffInfo != null &&!isFetchCouponDiffInfo.hasComplete()) {
            return isFetchCouponDiffInfo;
        } else {
            return Observable.just(new FetchCouponDiffInfo(FetchCouponDiffState.DONE_NO_DIFF));
        }
    }

    @Override
    public Completable logout() {
        // Both Completables are lazy, so the SDK is called only when the chosen concatenation
        // subscribes them.
        Completable logoutCompletable = Completable.create(emitter -> sdk.logout(new UserRepositoryClosure2(this, emitter)));
        Completable disablePush = Completable.create(emitter -> sdk.disablePushNotification(new UserRepositoryClosure3(this, emitter)));

        // With no login state checked yet, nothing is called and the result completes at once.
        final LoginState loggedInState = loginStateSubject.getValue();
        if (loggedInState != null) {
            switch (loggedInState) {
                case LOGGED_IN: {
                    // The steps run in order and stop at the first error: push is disabled, the
                    // user is logged out, then push is registered again. defer postpones the
                    // registerPush call until that point, so its pending flag is not set merely by
                    // building this chain.
                    return Completable.concatArray(disablePush, logoutCompletable, Completable.defer(this::registerPush))
                            .doOnError(throwable -> LogUtil.logException(UserRepository.class, throwable));
                }
                default: {
                    // Other states only log out and leave push as it is. Errors are logged here
                    // and still passed to the subscriber.
                    return Completable.concatArray(logoutCompletable)
                            .doOnError(throwable -> LogUtil.logException(UserRepository.class, throwable));
                }
            }
        }
        return Completable.complete();
    }

    @Override
    public Observable<DbUser> loginUser(final String username, final String password) {
        final Observable<LoginStatus> loginStatus = loginSdkUser(username, password);
        final Observable<Boolean> appStart = notifyAppStart();
        // zip subscribes to the login path and the app start notice together and goes on once both
        // have emitted. fetchUser(false) then refreshes the user, and its result is replaced by a
        // fresh local read that does not notify observers. In the reuse branch the stored push
        // flag is cleared before registerAppForUser runs registerPush.
        return Observable.zip(loginStatus.concatMap(loginStatusResult -> {
                    if (loginStatusResult.getMobileDevices().size() >= 3) {
                        // three or more devices are registered, so the app is registered for the last one
                        globalPreferencesManager.setPushRegistered(false);
                        return registerAppForUser(username, password, loginStatusResult.getMobileDevices());
                    } else {
                        // fewer than three devices are registered,
                        // so the current device is registered first
                        return registerDeviceForUser(username, password);
                    }
                }),
                // notify the app start
                appStart,
                (b, b1) -> true)
                .concatMap(show -> fetchUser(false).toObservable())
                .map(user -> loadLocalUser(false));
    }

    /**
     * Register the push notification token to the backend for this device
     */
    @Override
    public Completable registerPush() {
        // The flag is set as soon as this method is called and cleared only in doFinally. The
        // returned Completable must therefore be subscribed, or later calls keep completing at
        // once.
        if (registrationPending) {
            // If there is an ongoing registration we do not need to execute the logic again.
            return Completable.complete();
        } else {
            registrationPending = true;
        }

        // Checks the stored registration first, and fetches and sends a token only when it is not
        // registered.
        final PushRegistrationUseCase useCase = new PushRegistrationUseCase(sdk, globalPreferencesManager);
        // Any failure, from the check, the token fetch or the send, is swallowed. Callers such as
        // logout and registerAppForUser therefore never fail because of push.
        return useCase.isPushTokenRegistered()
                .flatMapCompletable((registered) -> {
                    if (registered) {
                        return Completable.complete();
                    } else {
                        return CoreUtils.getPushToken()
                                .flatMapCompletable(useCase::sendPushTokenAndUpdateStatus);
                    }
                })
                .onErrorComplete()
                .doFinally(() -> registrationPending = false);
    }

    @NonNull
    @Override
    public Observable<UserAccount> observeUserAccount() {
        // Repeated login states are dropped, so a new account object is built only when the state
        // changes. States not listed in the switch map to UNKNOWN.
        return loginStateSubject.distinctUntilChanged().map((loginState) -> {
            UserAccountState state;
            switch (loginState) {
                case ANONYMOUS:
                    state = UserAccountState.ANONYMOUS;
                    break;
                case LOGGED_IN:
                    state = UserAccountState.ACTIVATED;
                    break;
                case LOCKED_OUT:
                    // a locked out account is treated as anonymous
                    state = UserAccountState.ANONYMOUS;
                    break;
                case NOT_ACTIVATED:
                    state = UserAccountState.NOT_ACTIVATED;
                    break;
                default:
                    state = UserAccountState.UNKNOWN;
            }
            return new UserAccount.Builder()
                    .userAccountState(state)
                    .build();
        });
    }

    @Override
    public DbUser loadLocalUser(boolean notifyUserChange) {
        // Reads the database synchronously on the calling thread and attaches the shop table to
        // the user through setShops on every call.
        final DbUser user = dbManager.getUserTable().getUser();
        user.setShops(dbManager.getShopTable().getShops());
        // Only callers passing true push the user to userChange. Callers passing false get the
        // user without observers hearing about it.
        if (notifyUserChange) {
            userChange.onNext(user);
        }
        return user;
    }


    /**
     * This method checks internally if the user is logged in and emits a concrete login state for the
     * given user.
     */
    private Single<LoginState> checkLogin() {
        // doAfterSuccess updates loginStateSubject after the subscriber has received the state.
        // fetchUser therefore sees the state before logout, observeUserAccount and other readers
        // of the subject do.
        return Single.<LoginState>create(emitter -> sdk.checkMobileApplicationRegistrationLogin(new UserRepositoryClosure4(this, emitter)))
                .doAfterSuccess(loginStateSubject::onNext);
    }

    private Single<Boolean> updateShop(final DbShop shop) {
        // Merges the shop row, then reloads the user with notification so observers of the active
        // shop and the shop list see the change.
        return Single.create((SingleEmitter<Boolean> emitter) -> {
            try {
                dbManager.getShopTable().merge(shop);
                emitter.onSuccess(true);
            } catch (DatabaseException e) {
                emitter.onError(e);
            }
        }).doOnSuccess(b -> loadLocalUser(true));
    }

    @NonNull
    private BehaviorSubject<List<Coupon>> getListBehaviorSubject(final int shopId) {
        if (couponSubjects.get(shopId) == null) {
            couponSubjects.put(shopId, BehaviorSubject.create());
        }
        BehaviorSubject<List<Coupon>> subject = couponSubjects.get(shopId);
        // A terminated subject cannot emit again, so it is swapped for a new one. Observers still
        // holding the old subject get no further lists.
        if (subject.hasThrowable() || subject.hasComplete()) {
            subject = BehaviorSubject.create();
            couponSubjects.put(shopId, subject);
        }
        return subject;
    }

    /**
     * Informs the SDK about a new registration for the given <code>name</code> with the given <code>password</code>
     * and the last <code>Device</code> from <code>allDevices</code>.
     *
     * @param allDevices List of registered <code>Device</code>s
     * @return Observable
     */
    private Observable<Boolean> registerAppForUser(final String name, final String password, List<Device> allDevices) {
        // Lists.last picks the device to register on. The SDK emission is then turned into a push
        // registration whose errors are swallowed, so true is emitted once registerPush completes.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> sdk.registerMobileApplicationForRegisteredUser(name, password, Lists.last(allDevices), new UserRepositoryClosure5(this, emitter)))
                .flatMap(show -> registerPush().toSingle(() -> true).toObservable());
    }

    /**
     * Informs the SDK about a new registration for the given <code>name</code> with the given <code>password</code>.
     *
     * @return Observable
     */
    private Observable<Boolean> registerDeviceForUser(final String name, final String password) {
        // The device returned by the SDK is wrapped in a one-element list, so the last-device
        // choice in registerAppForUser picks that new device.
        return Observable.<Device>create(emitter -> sdk.registerMobileDeviceForRegisteredUser(name, password, new UserRepositoryClosure6(this, emitter)))
                .concatMap(device -> registerAppForUser(name, password, Collections.singletonList(device)).map(b -> true));
    }

    private Observable<Boolean> notifyAppStart() {
        // loginUser and fetchUser use this emission only as a signal and discard its value.
        return Observable.create(emitter -> sdk.notifyAppStart(new UserRepositoryClosure7(this, emitter)));
    }

    private Observable<LoginStatus> loginSdkUser(String username, String password) {
        // Emits the login status whose device list loginUser inspects.
        return Observable.create(emitter -> sdk.loginUser(username, password, new UserRepositoryClosure8(this, emitter)));
    }

    private Observable<List<Device>> getMobileDevices(String userName, String password) {
        return Observable.create(emitter -> sdk.getMobileDevicesForRegisteredUser(userName, password, new UserRepositoryClosure9(this, emitter)));
    }

    private Maybe<DbUser> maybeDbUser() {
        // Emits the local user only when an active shop is set, and otherwise completes empty. The
        // onComplete after onSuccess has no effect.
        return Maybe.create(emitter -> {
            DbUser dbUser = loadLocalUser(false);
            if (dbUser.shops.getActiveShop() != null) {
                emitter.onSuccess(dbUser);
            }
            emitter.onComplete();
        });
    }

    private static Single<CouponDiff> calculateCouponDiff(Single<List<Coupon>> couponsForDefaultShop, Single<List<GiftCertificate>> certificatesForDefaultShop, int shopId) {
        // Counts only active, user-activated items. Example: 3 such coupons and 2 certificates, 2
        // of which do not list shopId, gives 5 > 2, so SOME. If all 5 lack it, 5 > 5 fails, so
        // ALL. If none lack it, the result is NONE.
        return Single.zip(couponsForDefaultShop, certificatesForDefaultShop, (coupons, certificates) -> {
            final List<Coupon> usableForDefaultShop = Lists.filter(coupons, c -> c.active && c.activationType == ActivationType.USER_ACTIVATED);
            final int notUsableForNewShopCount = Lists.filter(usableForDefaultShop, c -> !c.shopIds.contains(shopId)).size();
            final int usableForDefaultShopCount = usableForDefaultShop.size();

            final List<GiftCertificate> certificateForDefaultShop = Lists.filter(certificates, c -> c.active && c.activationType == ActivationType.USER_ACTIVATED);
            final int notUsableForNewShopCertificateCount = Lists.filter(certificateForDefaultShop, c -> !c.shopIds.contains(shopId)).size();
            final int usableForDefaultShopCertificateCount = certificateForDefaultShop.size();

            // This total combines coupons and certificates that are not valid at the target shop.
            final int notUsableForNewShopCouponCount = notUsableForNewShopCount + notUsableForNewShopCertificateCount;

            if (notUsableForNewShopCouponCount == 0) {
                return CouponDiff.NONE;
            } else if (usableForDefaultShopCount + usableForDefaultShopCertificateCount > notUsableForNewShopCouponCount){
                return CouponDiff.SOME;
            } else {
                return CouponDiff.ALL;
            }
        });
    }

    private Completable updateCoupon(boolean active, int couponId) {
        // The SDK is called only when the Completable is subscribed, which in updateCouponStatus
        // happens after the optimistic change.
        return Completable.create(emitter -> sdk.setCouponStatus(active, couponId, new UserRepositoryClosure10(this, emitter)));
    }

    private void notifyCouponsChanged(int shopId, boolean active, int couponId, List<Coupon> value) {
        // Every coupon with the matching id is replaced by a copy with the new active state, and
        // all others pass through unchanged. The new list is pushed to the shop's subject.
        final List<Coupon> newCoupons = Lists.map(value, coupon -> {
            if (coupon.id == couponId) {
                return coupon.newActiveStateCoupon(active);
            }
            return coupon;
        });
        couponSubjects.get(shopId, BehaviorSubject.create()).onNext(newCoupons);
    }

    private Completable updateGiftCertificate(boolean active, int certificateId) {
        return Completable.create(emitter -> sdk.setGiftCertificateStatus(active, certificateId, new UserRepositoryClosure11(this, emitter)));
    }

    private void notifyGiftCertificateChanged(int shopId, boolean active, int certificateId, List<GiftCertificate> value) {
        // Serves as a seen set, since get returns 0 for absent keys. Only the first certificate
        // with the id and the opposite state is flipped. For example, with two inactive entries of
        // id 7, activating 7 flips only the first.
        SparseIntArray certificateClones = new SparseIntArray();
        final List<GiftCertificate> newCertificates = Lists.map(value, certificate -> {
            if (active) {
                if (certificate.id == certificateId && !certificate.active && certificateClones.get(certificateId) == 0) {
                    certificateClones.put(certificateId, certificateId);
                    return certificate.newActiveStateCoupon(active);
                }
            } else {
                if (certificate.id == certificateId && certificate.active && certificateClones.get(certificateId) == 0) {
                    certificateClones.put(certificateId, certificateId);
                    return certificate.newActiveStateCoupon(active);
                }
            }
            return certificate;
        });
        certificateSubjects.get(shopId, BehaviorSubject.create()).onNext(newCertificates);
    }

    private Observable<DbUser> observeRefreshUser() {
        // Emits one local read and never completes, so consumers must limit it, as fetchUser does
        // with firstElement.
        return Observable.create(emitter -> emitter.onNext(loadLocalUser(false)));
    }

    private Observable<DeutschlandCard> getSdkDeutschlandCard() {
        // As with the other Observable.create wrappers below, the SDK is called once per
        // subscription, and the closure receives this emitter.
        return Observable.create(emitter -> sdk.getDeutschlandCard(new UserRepositoryClosure12(this, emitter)));
    }

    private Observable<User> getSdkUser() {
        return Observable.create(emitter -> sdk.getUserInformation(new UserRepositoryClosure13(this, emitter)));
    }

    private Observable<Points> getUserPoints(int cardId) {
        // Points are requested for the card id gathered earlier in fetchUser.
        return Observable.create(emitter -> sdk.getUserPoints(cardId, new UserRepositoryClosure14(this, emitter)));
    }

    private Observable<Integer> getSdkUserCardId() {
        return Observable.create(emitter -> sdk.getCardId(new UserRepositoryClosure15(this, emitter)));
    }

    private static Single<Boolean> postAddFavoriteShop(DbShop newShop, DatabaseManager dbManager, Sdk sdk) {
        return Single.<Boolean>create(emitter -> {
            // Non-favorites skip the server and succeed straight away.
            if (newShop.type != DbShop.Type.FAVORITE) {
                emitter.onSuccess(true);
                return;
            }

            boolean duplicateShop = false;
            // The loop stops at the first stored favorite with the same getId, so duplicateShop
            // ends true if any favorite matches.
            for (DbShop shop: dbManager.getShopTable().getShops().getFavorites()) {
                duplicateShop = shop.getId() == newShop.getId();
                if (duplicateShop) {
                    break;
                }
            }

            if (!duplicateShop) {
                // Posts by shopId only when no stored favorite matches. The post's outcome does
                // not affect the result, which is true on every normal path.
                sdk.postFavoriteShops(newShop.shopId);
            }

            emitter.onSuccess(true);
        }).doOnError(throwable -> LogUtil.logException(UserRepository.class, throwable));
    }

    @NotNull
    @Override
    public Observable<PaymentRegistrationState> observePaymentRegistrationState() {
        // Any login state other than LOGGED_IN maps to NONE.
        return observeCurrentLoginState()
                .flatMap(state -> {
                    if (state != LoginState.LOGGED_IN) {
                        return Observable.just(PaymentRegistrationState.NONE);
                    }
                    // Payments with UNKNOWN status are skipped, so nothing is emitted until a
                    // known status arrives. REGISTERED maps to ACTIVATED, both pending states map
                    // to DATA_COMPLETE, and others map to NONE.
                    return paymentDataSource.observePayment()
                            .filter(payment -> payment.getStatus() != PaymentStatus.Status.UNKNOWN)
                            .map(payment -> {
                                switch (payment.getStatus()) {
                                    case REGISTERED:
                                        return PaymentRegistrationState.ACTIVATED;
                                    case TRANSACTION_PENDING:
                                    case SMS_VERIFICATION_PENDING:
                                        return PaymentRegistrationState.DATA_COMPLETE;
                                    default:
                                        return PaymentRegistrationState.NONE;
                                }
                            });
                });
    }

    @NotNull
    @Override
    public Observable<LoyaltyState> observeUserLoyaltyState() {
        // SILVER and GOLD map across, and every other status becomes BRONZE.
        return observeUser().startWith(loadLocalUser(false)).map(user -> {
            switch (user.status) {
                case SILVER: return LoyaltyState.SILVER;
                case GOLD:  return LoyaltyState.GOLD;
                default: return LoyaltyState.BRONZE;
            }
        });
    }

    @Override
    public Single<UserData> loadUserData() {
        // Wraps the SDK callback, and the closure receives the emitter.
        return Single.create(scr -> sdk.getUser(new UserRepositoryClosure16(this, scr)));
    }

    @NotNull
    @Override
    public Single<ActivationCodeVerification> verifyActivationCode(@NotNull String code) {
        return sdk.verifyActivationCode(code);
    }

    @NotNull
    @Override
    public Single<GiftCertificate> loadActivationCodeGiftCertificate(@NotNull String code, @NonNull Shop shopApi, @NonNull List<Integer> shopIds) {
        return sdk.loadActivationCodeGiftCertificate(code, shopApi, shopIds);
    }

    @NotNull
    @Override
    public Single<Coupon> loadActivationCodeCoupon(@NotNull String code, @NonNull Shop shopApi, @NonNull List<Integer> shopIds) {
        return sdk.loadActivationCodeCoupon(code, shopApi, shopIds);
    }

    @NotNull
    @Override
    public Single<Coupon> activateCodeForCoupon(@NotNull String code, @NotNull Shop shopApi, @NotNull List<Shop> associatedChainStores) {
        // Takes the first user from observeUser, which is the local user. It fails with
        // IllegalArgumentException when the card id is zero or negative, so no SDK call is made
        // without a card.
        return observeUser()
                .firstElement()
                .map(dbUser -> {
                    if (dbUser.cardId <= 0) {
                        throw new IllegalArgumentException("User has no loyalty card!");
                    }
                    return dbUser;
                }).flatMapSingle(dbUser -> sdk.activateCodeForCoupon(code, dbUser.cardId, shopApi, associatedChainStores));
    }

    @NotNull
    @Override
    public Single<GiftCertificate> activateCodeForGiftCertificate(@NotNull String code, @NotNull Shop shopApi, @NotNull List<Shop> associatedChainStores) {
        // Same card guard as activateCodeForCoupon, before the certificate activation is sent to
        // the SDK.
        return observeUser()
                .firstElement()
                .map(dbUser -> {
                    if (dbUser.cardId <= 0) {
                        throw new IllegalArgumentException("User has no loyalty card!");
                    }
                    return dbUser;
                }).flatMapSingle(dbUser -> sdk.activateCodeForGiftCertificate(code, dbUser.cardId, shopApi, associatedChainStores));
    }
}
