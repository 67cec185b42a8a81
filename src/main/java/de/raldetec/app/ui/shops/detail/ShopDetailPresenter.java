/*
 * Presents one shop's detail screen. It loads the shop by id on an io thread and marks it as a
 * favorite when the user's favorite list holds its id. When the location permission is granted and
 * the location settings resolve, it also adds the distance from the first location fix. Checkout
 * and pay actions are handed to a PaymentAwareShopPresenter built from the same view and shopId.
 * The loaded shop is kept in a field that the tracking methods read, and every subscription goes
 * into one CompositeDisposable that onDestroy disposes.
 */
package de.raldetec.app.ui.shops.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.location.LocationRequest;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.DimensionKt;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.app.util.AppPermission;
import de.raldetec.app.util.PermissionUtil;
import de.raldetec.data.location.LocationSource;
import de.raldetec.database.entity.DbShop;
import de.raldetec.database.entity.ShopList;
import de.raldetec.sdk.Shop;
import de.raldetec.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ShopDetailPresenter implements ShopDetailContract.Presenter {

  private final ShopDetailContract.View view;
  /**
   * Id used both to fetch the shop and to build the payment delegate.
   */
  private final int shopId;
  /**
   * Receives the lifecycle calls and the checkout, pay and reload actions, so the payment flow
   * runs alongside this presenter.
   */
  private final PaymentAwareShopPresenter paymentAwareShopPresenter;

  @Inject
  ShopDataSource shopDataSource;

  @Inject
  UserDataSource userDataSource;

  @Inject
  LocationSource locationSource;

  @Inject
  Context context;

  @Inject
  protected AnalyticsManager analyticsManager;

  @Inject
  ErrorDataSource errorDataSource;

  private static final String TAG = "ShopDetailPresenter";

  /**
   * Location request intervals in milliseconds: updates every 10 s, never faster than every 5 s.
   */
  private static final int TEN_SECONDS = 10000;
  private static final int FIVE_SECONDS = 5000;

  /**
   * Holds the loadShop and checkCouponDifference subscriptions; once disposed in onDestroy,
   * anything added later is disposed at once.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  /**
   * Null until singleShopById succeeds, so tracking calls made before then pass null on.
   */
  private Shop shop;

  ShopDetailPresenter(ShopDetailContract.View view, int shopId) {
    this.view = view;
    this.shopId = shopId;

    // Fills the @Inject fields; loadShop and the tracking methods read them, so this has to happen
    // before onCreate.
    BaseApplication.getDataComponent().inject(this);

    paymentAwareShopPresenter = new PaymentAwareShopPresenter(view, shopId);
  }

  @Override
  public void onCreate() {
    loadShop();
    paymentAwareShopPresenter.onCreate();
  }

  @Override
  public void onDestroy() {
    // Stops pending shop, location and coupon streams so that none of them calls the view after
    // teardown.
    compositeDisposable.dispose();
    paymentAwareShopPresenter.onDestroy();
  }

  /**
   * The lint suppression depends on the explicit PermissionUtil check below, which comes before
   * any location update is requested.
   */
  @SuppressLint("MissingPermission")
  @Override
  public void loadShop() {
    // Emits the user's shop list on every user emission, so combineLatest re-merges and the
    // favorite flag follows changes to the favorites.
    Observable<ShopList> userShopsObservable = userDataSource.observeUser()
        .map(user -> user.shops);

    // Fetches the shop once; the side effects store it, track the screen and show the raw shop
    // with loading off before the merged result arrives, so the view gets showShop twice.
    Observable<Shop> singleShopObservable = shopDataSource.singleShopById(shopId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(shop -> {
          ShopDetailPresenter.this.shop = shop;
          trackShopDetail(shop);
          view.showShop(shop);
          view.setIsLoading(false);
        })
        .toObservable();

    // High accuracy request; only its first fix is used, to compute the distance.
    LocationRequest locationRequest = LocationRequest.create()
        .setInterval(TEN_SECONDS)
        .setFastestInterval(FIVE_SECONDS)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    Observable<Shop> shopObservable;

    // There are three paths: permission granted and settings resolved gives a distance; permission
    // granted but settings unresolved, or no permission at all, hides the distance and merges only
    // the favorite flag.
    if (PermissionUtil.hasPermission(context, AppPermission.LOCATION)) {
      shopObservable = locationSource.checkResolution(locationRequest)
          .flatMapObservable(isResolved -> {
            if (isResolved) {
              // firstElement limits this to one fix, and combineLatest emits nothing until the
              // shop, the user and this fix have each emitted once.
              Observable<Location> locationObservable = locationSource.updates(locationRequest)
                  .firstElement()
                  .toObservable();
              return Observable.combineLatest(
                  singleShopObservable,
                  userShopsObservable,
                  locationObservable,
                  (shop, userShops, location) -> mergeShops(shop, userShops, location));
            } else {
              // Runs inside flatMap, so the distance is hidden only after the settings check has
              // failed.
              view.showDistance(false);
              return Observable.combineLatest(
                  singleShopObservable,
                  userShopsObservable,
                  ShopDetailPresenter::mergeShops);
            }
          });
    } else {
      view.showDistance(false);
      shopObservable = Observable.combineLatest(
          singleShopObservable,
          userShopsObservable,
          ShopDetailPresenter::mergeShops);
    }

    // Shows the loading indicator when subscribed; an error shows the empty state first and is
    // then reported to errorDataSource; each merged shop replaces the raw one shown earlier.
    compositeDisposable.add(shopObservable
        .doOnSubscribe(disposable -> view.setIsLoading(true))
        .doOnError(throwable -> view.showEmptyState())
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(view::showShop,
            throwable -> errorDataSource.errorOccurred(throwable)));
  }

  @Override
  public void trackRouteClicked() {
    // shop is still null if the button is tapped before the load finishes.
    trackEvent(Event.BUTTON_TAP, ATIDimensionHelper.getRouteClickedDimensionOnMarketDetail(shop, Page.MARKET_DETAILS));
  }

  @Override
  public void trackCallClicked() {
    trackEvent(Event.BUTTON_TAP, ATIDimensionHelper.getCallClickedDimension(shop, Page.MARKET_DETAILS));
  }

  /**
   * Stops at the first favorite whose shopId matches; with favorites [3, 7] and shop id 7 the flag
   * is false after 3 and true after 7, and an empty list leaves it false. Returns a copy built
   * from the input.
   */
  private static Shop mergeShops(Shop singleShop, ShopList userShops) {
    boolean isFavorite = false;
    for (DbShop shop : userShops.getFavorites()) {
      isFavorite = singleShop.id == shop.shopId;
      if (isFavorite) {
        break;
      }
    }

    return new Shop.Builder(singleShop).setFavorite(isFavorite).build();
  }

  /**
   * Applies the favorite merge first and then sets the straight-line distance in meters between
   * the shop and the location fix.
   */
  private static Shop mergeShops(Shop singleShop, ShopList userShops, Location location) {
    singleShop = mergeShops(singleShop, userShops);

    // distanceBetween writes into the array; a length of one takes only the distance and leaves
    // out the bearings.
    float[] distance = new float[1];
    Location.distanceBetween(
        singleShop.lat,
        singleShop.lng,
        location.getLatitude(),
        location.getLongitude(),
        distance);

    return new Shop.Builder(singleShop)
        .setDistance(distance[0])
        .build();
  }

  /**
   * A null shop is only logged to Crashlytics, so no screen event goes out without the shop
   * dimensions.
   */
  private void trackShopDetail(Shop shop) {
    if (shop != null) {
      Dimension[] dimensions = new Dimension[]{
          DimensionKt.create(Dimension.Name.RETAILER_ID, shop.id),
          DimensionKt.create(Dimension.Name.MARKET_NAME, shop.name),
          DimensionKt.create(Dimension.Name.REGION_ID, shop.regionAlias)
      };
      analyticsManager.trackScreen(Page.MARKET_DETAILS, dimensions);
    } else {
      Crashlytics.log("ShopDetailPresenter: Shop is null");
    }
  }

  @Override
  public void checkout() {
    paymentAwareShopPresenter.checkout();
  }

  @Override
  public void pay() {
    paymentAwareShopPresenter.pay();
  }

  @Override
  public void payDebug() {
    view.onPayClickedDebug();
  }

  @Override
  public void onUserReloadAction() {
    paymentAwareShopPresenter.onUserReloadAction();
  }

  @Override
  public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
    // Ignores the given page and dimensions and re-tracks MARKET_DETAILS from the stored shop.
    trackShopDetail(shop);
  }

  /**
   * Fetches on io and reacts on the main thread: SOME or ALL shows the difference to the user,
   * NONE goes straight to pay(); a failure is logged and then reported to errorDataSource.
   */
  @Override
  public void checkCouponDifference(int shopId) {
    compositeDisposable.add(userDataSource.fetchCouponDiff(shopId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(throwable -> LogUtil.logUndefinedState(TAG, "Failed to fetch Coupon Diff"))
        .doOnSuccess(couponDiff -> {
          switch (couponDiff) {
            case SOME:
            case ALL:
              view.showCouponDifference(couponDiff);
              break;
            case NONE:
              pay();
              break;
            default:
              break;
          }
        })
        .subscribeOn(Schedulers.io())
        .subscribe(couponDiff -> { }, throwable -> errorDataSource.errorOccurred(throwable))
    );
  }

  @NotNull
  @Override
  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  @Override
  public void trackEvent(@NotNull Event event, @NotNull Dimension... dimensions) {
    analyticsManager.trackEvent(event, dimensions);
  }
}
