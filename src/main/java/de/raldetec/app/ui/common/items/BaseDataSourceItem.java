package de.raldetec.app.ui.common.items;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

/**
 * One row of a {@link de.raldetec.app.ui.common.BaseAdapter}: its payload and the view holder that shows it.
 * Subclasses tell the diff whether two items are the same row and whether its content changed.
 */
public abstract class BaseDataSourceItem<P> {

    private final Class<? extends BaseViewHolder> viewHolderClass;
    private P payload;

    public BaseDataSourceItem(Class<? extends BaseViewHolder> viewHolderClass) {
        this.viewHolderClass = viewHolderClass;
    }

    public Class<? extends BaseViewHolder> getViewHolderClass() {
        return viewHolderClass;
    }

    public P getPayload() {
        return payload;
    }

    public void setPayload(P payload) {
        this.payload = payload;
    }

    @SuppressWarnings("unchecked")
    public boolean areItemsTheSame(BaseDataSourceItem item) {
        return getClass() == item.getClass() && areItemsTheSameInner(item);
    }

    @SuppressWarnings("unchecked")
    public boolean areContentsTheSame(BaseDataSourceItem item) {
        return areContentsTheSameInner(item);
    }

    /**
     * @return what changed from this item to the given one, handed to the view holder's bind
     */
    @Nullable
    public Bundle getChangePayload(BaseDataSourceItem<P> item) {
        return getChangePayloadInner(item);
    }

    protected abstract boolean areItemsTheSameInner(BaseDataSourceItem<P> item);

    protected abstract boolean areContentsTheSameInner(BaseDataSourceItem<P> item);

    @Nullable
    protected Bundle getChangePayloadInner(BaseDataSourceItem<P> item) {
        return null;
    }
}
