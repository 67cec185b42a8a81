/*
 * Feeds DiffUtil the sizes of the shown and the next item lists and leaves every comparison to the
 * items themselves. In each check, the old item at one position is asked about the new item at the
 * other.
 */
package de.raldetec.app.ui.common;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;

import java.util.List;

/**
 * Compares the items a {@link BaseAdapter} shows with the ones it is given next.
 */
class SourceItemDiffCallback extends DiffUtil.Callback {

    private final List<BaseDataSourceItem> oldItems;
    private final List<BaseDataSourceItem> newItems;

    SourceItemDiffCallback(List<BaseDataSourceItem> oldItems, List<BaseDataSourceItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil asks this first, and only pairs that match here are then checked by
        // areContentsTheSame.
        return oldItems.get(oldItemPosition).areItemsTheSame(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).areContentsTheSame(newItems.get(newItemPosition));
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // A non-null payload lets the adapter rebind only the changed part; null leads to a full
        // rebind.
        return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
    }
}
