/*
 * A list item that pairs a shop, kept as its payload, with a handout and the presenter that
 * handles taps on it, and tells the list's diffing when two such items match. Its row is drawn by
 * OfferHandoutViewHolder, whose class goes to the base constructor.
 */
package de.raldetec.app.ui.offer;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Handout;

public class OfferHandoutItem extends BaseDataSourceItem<DbShop> {

    private final Handout handout;
    private final OfferHandoutViewHolder.Presenter presenter;

    public OfferHandoutItem(OfferHandoutViewHolder.Presenter presenter, DbShop shop, Handout handout) {
        super(OfferHandoutViewHolder.class);
        this.presenter = presenter;
        setPayload(shop);
        this.handout = handout;
    }

    public OfferHandoutViewHolder.Presenter getPresenter() {
        return presenter;
    }

    public Handout getHandout() {
        return handout;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<DbShop> baseDataSourceItem) {
        // Reports a match for any item it is compared with, so only areContentsTheSameInner
        // decides whether the row must be rebound.
        return true;
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<DbShop> baseDataSourceItem) {
        // Precondition: the other item must be an OfferHandoutItem, because it is cast, and this
        // item's payload must be non-null; contents match only when both shop and handout are
        // equal by their equals methods.
        return this.getPayload().equals(baseDataSourceItem.getPayload()) && this.handout.equals(((OfferHandoutItem)baseDataSourceItem).handout);
    }
}
