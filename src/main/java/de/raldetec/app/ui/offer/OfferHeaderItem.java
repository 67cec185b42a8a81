/*
 * A section header list item that holds its title text as payload and an optional presenter; its
 * row is drawn by OfferHeaderViewHolder.
 */
package de.raldetec.app.ui.offer;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.common.items.DiffSourceItem;

public class OfferHeaderItem extends DiffSourceItem<String> {

    private final OfferHeaderViewHolder.Presenter presenter;

    /**
     * Leaves the presenter null, which makes the view holder hide the header's more button.
     */
    public OfferHeaderItem(String headerString) {
        this(headerString, null);
    }

    public OfferHeaderItem(String headerString, @Nullable OfferHeaderViewHolder.Presenter presenter) {
        super(OfferHeaderViewHolder.class);
        setPayload(headerString);
        this.presenter = presenter;
    }

    public OfferHeaderViewHolder.Presenter getPresenter() {
        return presenter;
    }
}
