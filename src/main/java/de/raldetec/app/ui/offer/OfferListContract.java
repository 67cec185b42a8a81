/*
 * Declares the MVP contract of the offer list screen. Presenter joins the recycler presenter with
 * the tap callbacks of offer, handout and button rows and with screen tracking; View extends the
 * recycler, loading and shopping-list-count views with navigation, feedback and empty-state calls.
 */
package de.raldetec.app.ui.offer;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.app.ui.common.viewholder.ButtonViewHolder;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContract;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Offer;

public class OfferListContract {

    /**
     * Passed to showEmptyState, where each value selects its own empty-state layout.
     */
    public enum Reason {
        NO_SHOP,
        NO_OFFERS
    }

    public interface Presenter extends MvPRecyclerPresenter, OfferViewHolder.Presenter, OfferHandoutViewHolder.Presenter, ButtonViewHolder.Presenter, ScreenTrackingPresenter {
    }

    public interface View extends MvpRecyclerView, MvPLoadingView, ShoppingListCountContract.View {

        void showHandout(DbShop shop);

        void showOfferDetail(Offer offer);

        void addOfferToShoppingList(Offer offer);

        void showEmptyState(Reason reason);
    }
}
