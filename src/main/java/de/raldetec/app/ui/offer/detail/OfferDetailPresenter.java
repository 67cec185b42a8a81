/*
 * Backs the offer detail screen: it holds the current offer, loads one by id through
 * OfferDataSource or takes one directly, and forwards shopping-list add, remove and count changes
 * plus screen tracking. Every subscription goes into one CompositeDisposable that onDestroy
 * disposes, and results reach the view on the Android main thread.
 */
package de.raldetec.app.ui.offer.detail;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.data.OfferDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @description Presenter for offer detail
 */
public class OfferDetailPresenter implements OfferDetailContract.Presenter {

	private final OfferDetailContract.View view;
	private final OfferDataSource offerDataSource;

	@Inject
	ErrorDataSource errorDataSource;

	@Inject
	ShoppingListDataSource shoppingListDataSource;

	@Inject
	AnalyticsManager analyticsManager;

	private int shoppingListCount = 0;

	private Offer offer;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

	OfferDetailPresenter(OfferDetailContract.View view, OfferDataSource offerDataSource) {
		this.view = view;
        this.offerDataSource = offerDataSource;

		// Fills the error, shopping-list and analytics fields, which stay null until this line
		// runs.
		BaseApplication.getDataComponent().inject(this);
	}

	@Override
	public void onCreate() {
	}

	@Override
	public void onDestroy() {
		compositeDisposable.dispose();
	}

	@Override
	public void loadOffer(final int offerId) {
		view.setIsLoading(true);

		// No subscribeOn here, so the load runs on whatever scheduler the data source uses; on
		// failure the error goes to errorDataSource and the loading flag is left for the view to
		// clear.
		Disposable disposable = offerDataSource.getOfferById(offerId)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(offer -> {
					this.offer = offer;
					view.setIsLoading(false);
					view.showOffer(offer);
				}, e -> errorDataSource.errorOccurred(e));
        compositeDisposable.add(disposable);
	}

	@Override
	public void setOffer(Offer offer) {
		this.offer = offer;

		// The count stream is subscribed on the IO scheduler, and each emitted count updates the
		// header.
		Disposable disposable = shoppingListDataSource.shoppingListCount(offer)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(view::updateCounter);
        compositeDisposable.add(disposable);
	}

	@Override
	public void addToList() {
		// Acts on the offer last stored by setOffer or by a successful loadOffer.
		Disposable disposable = shoppingListDataSource.addOfferToShoppingList(offer)
				.subscribe();
        compositeDisposable.add(disposable);
	}

	@Override
	public void removeFromList() {
		Disposable disposable = shoppingListDataSource.removeOfferFromShoppingList(offer)
				.subscribe();
		compositeDisposable.add(disposable);
	}

	@Override
	public void trackScreen(@NotNull Page page, @NotNull Dimension... customDimensions) {
		analyticsManager.trackScreen(page);
	}

	@NotNull
	@Override
	public CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}
}
