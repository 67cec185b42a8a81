/*
 * Loads one gift certificate for the detail screen and pushes it to the view together with the
 * favorite shops it applies to, sending analytics along the way. By id, it fetches the user's
 * certificates for a card and shop and keeps the one matching itemId. By action code, it first
 * loads a shop and then requests the certificate for that code. Every loaded certificate passes
 * through updateGift, which caches it for trackScreen. Activation toggles send an update and add
 * their subscription to the shared composite disposable.
 */
package de.raldetec.app.ui.coupons.detail;

import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.DimensionKt;
import de.raldetec.analytics.data.Event;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.couponing.CouponingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.ui.actioncode.TrackActionCodeDetailsUseCase;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.GiftCertificate;
import de.raldetec.usecase.UseCase;
import de.raldetec.util.Lists;
import de.raldetec.util.ValuephoneDataUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class GiftDetailPresenter extends BaseDetailPresenter<GiftDetailContract.View> implements GiftDetailContract.Presenter
{
	@Inject CouponingDataSource couponingDataSource;
	@Inject ErrorDataSource errorDataSource;
	@Inject ShopDataSource shopDataSource;

	/**
	 * Null until the first load, so trackScreen does nothing before a certificate has arrived.
	 */
	private GiftCertificate gift;


	GiftDetailPresenter( GiftDetailContract.View view, int id )
	{
		super( view, id );
		BaseApplication.getDataComponent().inject( this );
	}

	GiftDetailPresenter( GiftDetailContract.View view, String activationCode )
	{
		super( view, activationCode );
		BaseApplication.getDataComponent().inject( this );
	}

	@Override
	public Disposable loadItem( int shopId, int cardId, List<Integer> favoriteShopIds )
	{
		Integer[] shopIds = getFavoriteShopIds();

		// Flattens the fetched list and keeps items whose id equals itemId; each match runs
		// updateGift, and with no match the view gets no result and no error.
		return userDataSource.fetchGiftCertificates( cardId, shopId, shopIds )
				.flatMap( Observable::fromIterable )
				.filter( couponItem -> couponItem.id == itemId )
				.subscribe( this::updateGift, errorDataSource::errorOccurred );
	}

	@Override
	public Disposable loadItem( String actionCode )
	{
		// The loaded shop is both the request's shop and the only id in its list, e.g. a shop with
		// id 7 is sent with [7].
		return shopDataSource.loadMadagascarShop()
				.flatMap( shop ->
						couponingDataSource.loadActivationCodeGiftCertificate( actionCode, shop, Collections.singletonList( shop.id ) ) )
				.subscribe( this::updateGift, errorDataSource::errorOccurred );
	}


	private void updateGift( GiftCertificate gift )
	{
		this.gift = gift;

		// The view is updated before tracking and before the shop list is filtered.
		view.onGiftCertificateResult( gift );
		trackCertificateDetail( gift );

		// Keeps favorites whose shopId appears in gift.shopIds; with no overlap the view receives
		// an empty list.
		final List<DbShop> shops = Lists.filter( dbUser.shops.getFavorites(), shop -> gift.shopIds.contains( shop.shopId ) );
		view.updateShops( shops );
	}

	@Override
	public void onActivateGiftCertificate()
	{
		Disposable disposable = userDataSource.updateGiftCertificates( true, itemId )
				.subscribe( () -> { }, errorDataSource::errorOccurred );

		// Kept in compositeDisposable so it ends with the presenter's other subscriptions; success
		// does nothing, so the screen is not refreshed by this call.
		compositeDisposable.add( disposable );
	}

	@Override
	public void onDeactivateGiftCertificate()
	{
		Disposable disposable = userDataSource.updateGiftCertificates( false, itemId )
				.subscribe( () -> { }, errorDataSource::errorOccurred );

		compositeDisposable.add( disposable );
	}

	@SuppressWarnings( "unchecked" )
	private void trackCertificateDetail( GiftCertificate gift )
	{
		// Action-code screens hand screen tracking to the use case, invoked with empty parameters;
		// id screens track directly, with the gift title as custom dimension 1.
		if ( actionCode != null )
		{
			final TrackActionCodeDetailsUseCase trackActionCodeDetails =
					new TrackActionCodeDetailsUseCase( Page.GIFT_CERTIFICATE_DETAILS, actionCode, gift.title, couponingDataSource, analyticsManager );

			compositeDisposable.add( trackActionCodeDetails.invoke( new Pair<>( new UseCase.None(), new UseCase.None() ) ) );
		}
		else
		{
			analyticsManager.trackScreen( Page.GIFT_CERTIFICATE_DETAILS, ATIDimensionHelper.createAtiScreenCustomDimension(
					1,
					Dimension.Name.GIFT_CERTIFICATE_NAME,
					gift.title ) );
		}

		GiftCertificateVisit visit = new GiftCertificateVisit();
		visit.setGiftCertificateId( gift.id );
		GiftCertificateVisits visits = new GiftCertificateVisits();
		visits.add( visit );
		// The visit event needs the active shop as a dimension, so with no active shop only screen
		// tracking happens.
		DbShop activeShop = dbUser.shops.getActiveShop();
		if ( activeShop != null )
		{
			RetailerShop retailerShop = ValuephoneDataUtil.toRetailerShop( activeShop.shopId );
			Dimension retailerShopDimension = DimensionKt.create( Dimension.Name.RETAILER_SHOP, retailerShop );
			Dimension giftGift = DimensionKt.create( Dimension.Name.GIFT_CERTIFICATE_VISITS, visits );
			analyticsManager.trackEvent( Event.NOTIFY_GIFT_CERTIFICATES_VISITED,
					giftGift, retailerShopDimension );
		}
	}

	/**
	 * Rebuilt from the cached certificate, so the page and dimensions passed in do not change what
	 * is tracked.
	 */
	@Override
	public void trackScreen( @NotNull Page page, @NotNull Dimension... dimensions )
	{
		// This will have us track the detail page every time the activity is resumed.
		if ( gift != null )
		{
			trackCertificateDetail( gift );
		}
	}

	@NotNull
	@Override
	public CompositeDisposable getCompositeDisposable()
	{
		return compositeDisposable;
	}
}
