/*
 * Builds the offers section of the main screen. generateList turns the current offerList, or
 * failing that the handout, into a header followed by items, merges that with the shopping list
 * stream and pushes the result to the view. onLoadMore clears the previous offers and handout
 * before the parent reloads. The header's more action reaches OverviewContract.View through
 * onMoreClicked.
 */
package com.dratarel.vpmarktkauf.ui.overview;

import android.content.Context;

import com.dratarel.vpmarktkauf.R;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.offer.OfferHandoutItem;
import de.raldetec.app.ui.offer.OfferHeaderItem;
import de.raldetec.app.ui.offer.OfferHeaderViewHolder;
import de.raldetec.app.ui.offer.OfferItem;
import de.raldetec.app.ui.offer.OfferListPresenter;
import de.raldetec.data.settings.Feature;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Offer;
import de.raldetec.sdk.OfferList;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the offers on the main screen
 */
public class OverviewOfferPresenter extends OfferListPresenter implements OfferHeaderViewHolder.Presenter {

    /**
     * Limits how many offers are listed. For example, totalCount 25 shows the more button and the
     * first 10 offers, while totalCount 10 shows 10 offers and no button.
     */
    private static final int MAX_OFFERS = 10;

    /**
     * Kept with its OverviewContract.View type so it can serve as the header's more listener and
     * receive onMoreClicked.
     */
    private final OverviewContract.View mainView;

    public OverviewOfferPresenter(Context context, OverviewContract.View view) {
        super(context, view);
        this.mainView = view;
    }

    @Override
    public void onLoadMore() {
        // The old offers and handout are replaced before delegating, so generateList cannot show
        // results from the previous load.
        offerList = new OfferList();
        handout = null;
        super.onLoadMore();
    }

    @Override
    protected void generateList(DbShop shop, boolean isLeaflet) {
        // If neither offers nor a handout exist, this list stays empty but is still combined and
        // sent, so the view gets data and loading stops.
        final List<BaseDataSourceItem> initial = new ArrayList<>(0);
        final boolean isShoppingListSupported = settingsDataSource.isFeatureSupported(Feature.SHOPPING_LIST);

        if (offerList != null && !offerList.getOffers().isEmpty()) {
            // Compares against the server total, not the size of the loaded list, so the button
            // can show even when fewer than 10 offers are present locally.
            final boolean showMoreButton = offerList.totalCount > MAX_OFFERS;
            initial.add(createHeader(showMoreButton));
            int counter = 0;
            for (Offer offer : offerList.getOffers()) {
                initial.add(new OfferItem(this, offer, isShoppingListSupported, 0));
                counter++;
                // The counter is checked after adding, so at most MAX_OFFERS items are added.
                if (counter >= MAX_OFFERS) {
                    break;
                }
            }
        } else if (handout != null) {
            //handout
            initial.add(createHeader(false));
            // The handout path is used only when no offers are present, and its header never
            // offers more.
            initial.add(new OfferHandoutItem(this, shop, handout));
        }

        Disposable disposable = combineOffersAndShoppingList(Observable.just(initial), shoppingListDataSource.getAllItems()).subscribe(list -> {
            view.setData(list);
            view.setIsLoading(false);
        });
        // Stored so the subscription is disposed together with the presenter's other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    private OfferHeaderItem createHeader(boolean showMore) {
        // The view becomes the header's listener only when more offers exist; otherwise null is
        // passed.
        return new OfferHeaderItem(context.getString(R.string.Overview_Section_Offers),
                showMore ? mainView : null);
    }

    @Override
    public void onMoreClicked() {
        mainView.onMoreClicked();
    }
}
