/*
 * A payload-free item (Void) that keeps DiffSourceItem's comparisons and only chooses its view
 * holder.
 */
package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public class EmptyDataSourceItem extends DiffSourceItem<Void> {
    public EmptyDataSourceItem(Class<? extends BaseViewHolder> viewHolderClass) {
        super(viewHolderClass);
    }
}
