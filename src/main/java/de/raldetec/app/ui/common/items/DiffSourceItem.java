/*
 * Base for items whose identity check always succeeds and whose content check always fails at this
 * level, so any two compared items look like one item whose contents changed.
 */
package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public abstract class DiffSourceItem<P> extends BaseDataSourceItem<P> {
    public DiffSourceItem(Class<? extends BaseViewHolder> viewHolderClass) {
        super(viewHolderClass);
    }

    @Override
    public boolean areItemsTheSameInner(BaseDataSourceItem<P> item) {
        return true;
    }

    @Override
    public boolean areContentsTheSameInner(BaseDataSourceItem<P> item) {
        return false;
    }
}
