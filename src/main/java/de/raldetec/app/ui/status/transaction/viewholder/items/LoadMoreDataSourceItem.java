/*
 * Data item for the load-more row. The base constructor maps it to LoadMoreViewHolder, and it
 * carries the presenter that the holder calls when the button is tapped.
 */
package de.raldetec.app.ui.status.transaction.viewholder.items;

import de.raldetec.app.ui.common.items.EmptyDataSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.LoadMoreViewHolder;

public class LoadMoreDataSourceItem extends EmptyDataSourceItem {

    private final LoadMoreViewHolder.Presenter presenter;

    public LoadMoreDataSourceItem(LoadMoreViewHolder.Presenter presenter) {
        super(LoadMoreViewHolder.class);

        this.presenter = presenter;
    }

    public LoadMoreViewHolder.Presenter getPresenter() {
        return presenter;
    }
}
