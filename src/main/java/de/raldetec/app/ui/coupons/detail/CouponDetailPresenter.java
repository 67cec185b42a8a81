/*
 * Loads one coupon for the detail screen and pushes it to the view along with its favorite shops
 * and shopping list count. The coupon comes either by item id from the user's coupon list or by
 * action code through the couponing source. Activation, deactivation, limit checks and shopping
 * list changes run as RxJava subscriptions collected in the inherited compositeDisposable. The
 * loaded coupon is kept in a field that addToList, removeFromList and trackScreen read, and page
 * tracking goes through trackCouponDetail, which a flag limits to one run.
 */
package de.raldetec.app.ui.coupons.detail;

import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.DimensionKt;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATICustomVarKt;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.ui.actioncode.TrackActionCodeDetailsUseCase;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.Coupon;
import de.raldetec.usecase.UseCase;
import de.raldetec.util.Lists;
import de.raldetec.util.ValuephoneDataUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class CouponDetailPresenter extends BaseDetailPresenter<CouponDetailContract.View> implements CouponDetailContract.Presenter {


	@Inject
	CouponingDataSource couponingDataSource;

	@Inject
	ErrorDataSource errorDataSource;

	@Inject
	ShopDataSource shopDataSource;

	@Inject
	ShoppingListDataSource shoppingListDataSource;

	/**
	 * Last loaded coupon, null until the first load delivers one.
	 */
	private Coupon coupon;

	private boolean isCouponPageViewTracked = false;

	CouponDetailPresenter(CouponDetailContract.View view, int itemId) {
		super(view, itemId);
		// Injection runs after the super constructor, so these fields are still null while that
		// constructor runs.
		BaseApplication.getDataComponent().inject(this);
	}

	CouponDetailPresenter(CouponDetailContract.View view, String actionCode) {
		super(view, actionCode);
		BaseApplication.getDataComponent().inject(this);
	}

	@Override
	public Disposable loadItem(int shopId, int cardId, List<Integer> shopIds) {
		Integer[] favoriteShopIds = getFavoriteShopIds();
		// Fetches the whole coupon list for the card and shop, flattens it to single coupons and
		// keeps only the one whose id equals itemId; if none matches, onNext never fires and
		// nothing is shown.
		return userDataSource.fetchCoupons(cardId, shopId, favoriteShopIds)
		.subscribeOn(Schedulers.io())
		.flatMap(Observable::fromIterable)
		.filter(loadedItem -> loadedItem.id == this.itemId)
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(coupon -> {
			updateCoupon(coupon);
			trackCouponDetail(coupon);
			// The limit matters only for a coupon the user must activate and has not activated
			// yet.
			if (!coupon.active && coupon.activationType == ActivationType.USER_ACTIVATED) {
				checkLimitReached(shopId);
			}
		}, errorDataSource::errorOccurred);
	}

	@Override
	public Disposable loadItem(String actionCode) {
		// The shop is loaded first, and its id is the only shop id passed along with the action
		// code.
		return shopDataSource.loadMadagascarShop()
		.flatMap(shop -> couponingDataSource.loadActivationCodeCoupon(actionCode, shop, Collections.singletonList(shop.id)))
		.subscribe(coupon -> {
			updateCoupon(coupon);
			trackCouponDetail(coupon);
		}, errorDataSource::errorOccurred);
	}

	private void updateCoupon(Coupon coupon) {
		this.coupon = coupon;

		// The count subscription joins the presenter's others so it ends with them; each count it
		// emits reaches the header through updateCounter.
		Disposable disposable = shoppingListDataSource.shoppingListCount(coupon).subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.doAfterNext(view::updateCounter)
		.subscribe();

		compositeDisposable.add(disposable);

		view.onCouponResult(coupon);
		// Keeps the user's favorite shops where the coupon is valid; for favorites with shop ids
		// 3, 5 and 8 and coupon shop ids 5 and 9, only shop 5 is passed on.
		List<DbShop> shops = Lists.filter(dbUser.shops.getFavorites(), shop -> coupon.shopIds.contains(shop.shopId));
		view.updateShops(shops);
	}

	@Override
	public void onDeactivateCoupon() {
		// The completion handler is empty; failures go to errorDataSource.
		Disposable activationDisposable = userDataSource.updateCouponStatus(false, itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
		}, errorDataSource::errorOccurred);
		compositeDisposable.add(activationDisposable);
	}

	@Override
	public void onActivateCoupon() {
		Disposable activationDisposable = userDataSource.updateCouponStatus(true, itemId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
		}, errorDataSource::errorOccurred);
		compositeDisposable.add(activationDisposable);
	}

	@Override
	public void checkLimitReached(int shopId) {
		Disposable activationDisposable = userDataSource.isCouponLimitReached(shopId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::setLimitReached, errorDataSource::errorOccurred);
		compositeDisposable.add(activationDisposable);
	}

	@Override
	public void addToList() {
		// Uses the coupon from the last load, so a load must have finished first.
		Disposable disposable = shoppingListDataSource.addCouponToShoppingList(coupon).subscribe();
		compositeDisposable.add(disposable);
	}

	@Override
	public void removeFromList() {
		Disposable disposable = shoppingListDataSource.removeCouponFromShoppingList(coupon).subscribe();
		compositeDisposable.add(disposable);
	}

	private void trackCouponDetail(Coupon coupon) {
		// The detail page is tracked only once per presenter
		if (isCouponPageViewTracked) {
			return;
		}
		isCouponPageViewTracked = true;
		// Action-code coupons are tracked through TrackActionCodeDetailsUseCase; all others as a
		// plain screen view with the coupon title in custom variable 1.
		if (actionCode != null) {
			TrackActionCodeDetailsUseCase tacduc = new TrackActionCodeDetailsUseCase(Page.COUPON_DETAILS, actionCode, coupon.title, couponingDataSource, analyticsManager);
			compositeDisposable.add(tacduc.invoke(new Pair<>(new UseCase.None(), new UseCase.None())));
		} else {
			analyticsManager.trackScreen(Page.COUPON_DETAILS, DimensionKt.create(Dimension.Name.COUPON_NAME, ATICustomVarKt.createScreenCustomVar(1, coupon.title)));
		}

		// Builds a visit list with one entry, the coupon id as a string; it is sent as an event
		// only when the user has an active shop.
		CouponVisits couponVisits = new CouponVisits();
		CouponVisit couponVisit = new CouponVisit();
		couponVisit.setCouponId(String.valueOf(coupon.id));
		couponVisits.add(couponVisit);

		DbShop activeShop = dbUser.shops.getActiveShop();
		if (activeShop != null) {
			RetailerShop shop = ValuephoneDataUtil.toRetailerShop(activeShop.shopId);
			Dimension couponVisitsDimension = DimensionKt.create(Dimension.Name.COUPON_VISITS, couponVisits);
			Dimension shopDimension = DimensionKt.create(Dimension.Name.RETAILER_SHOP, shop);
			analyticsManager.trackEvent(Event.NOTIFY_COUPONS_VISITED, couponVisitsDimension, shopDimension);
		}
	}

	@Override
	public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
		// Ignores the page and dimensions arguments; it tracks only when a coupon has loaded and
		// has not been tracked before.
		if (coupon != null) {
			trackCouponDetail(coupon);
		}
	}

	@NotNull
	@Override
	public CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}
}
