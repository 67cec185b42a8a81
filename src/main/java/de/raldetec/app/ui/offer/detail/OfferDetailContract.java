/*
 * Defines the pairing between the offer detail screen and its presenter. The view shows an offer
 * and its loading state, and the presenter either loads an offer by id or accepts one directly.
 */
package de.raldetec.app.ui.offer.detail;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.widget.ShoppingListHeader;
import de.raldetec.sdk.Offer;

/**
 * @description MVP Contract for offer detail
 */
public interface OfferDetailContract {
	interface View extends MvPLoadingView, ShoppingListHeader.Contract.View {
		void showOffer(Offer offer);
	}

	interface Presenter extends MvPPresenter, ShoppingListHeader.Contract.Presenter, ScreenTrackingPresenter {
		void loadOffer(int offerId);

		void setOffer(Offer offer);
	}
}
