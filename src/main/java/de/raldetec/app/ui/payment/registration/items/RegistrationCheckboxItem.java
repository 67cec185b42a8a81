/*
 * Holds one checkbox row for the registration list: the row's text, its Link objects as payload,
 * an interaction listener and a starting checked state, all read by
 * RegistrationCheckboxViewHolder. Both diff checks compare only the link lists, so two items with
 * equal links count as the same, unchanged item even when their text or checked state differ.
 */
package de.raldetec.app.ui.payment.registration.items;

import de.raldetec.app.data.Link;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.payment.registration.viewholder.RegistrationCheckboxViewHolder;
import de.raldetec.app.ui.widget.LinkCheckBox;

import java.util.List;

public class RegistrationCheckboxItem extends BaseDataSourceItem<List<Link>> {
    private final String totalString;
    private final LinkCheckBox.OnInteractionListener onInteractionListener;
    /**
     * The checked state is fixed when the item is built; the field is final, so toggles reach the
     * listener and show up only in an item built later.
     */
    private final boolean isChecked;

    public RegistrationCheckboxItem(
            String totalString,
            List<Link> links,
            LinkCheckBox.OnInteractionListener onInteractionListener,
            boolean isChecked
    ) {
        super(RegistrationCheckboxViewHolder.class);

        setPayload(links);
        this.totalString = totalString;
        this.onInteractionListener = onInteractionListener;
        this.isChecked = isChecked;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<List<Link>> other) {
        return getPayload().equals(other.getPayload());
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<List<Link>> other) {
        return getPayload().equals(other.getPayload());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getTotalString() {
        return totalString;
    }

    public LinkCheckBox.OnInteractionListener getOnInteractionListener() {
        return onInteractionListener;
    }
}
