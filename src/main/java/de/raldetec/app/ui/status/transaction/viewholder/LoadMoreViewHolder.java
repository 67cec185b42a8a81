/*
 * Renders a row holding one load-more button. Binding connects the button's click to the Presenter
 * carried by the LoadMoreDataSourceItem, and that item is passed back so the presenter knows which
 * row was tapped.
 */
package de.raldetec.app.ui.status.transaction.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.status.transaction.viewholder.items.LoadMoreDataSourceItem;

public class LoadMoreViewHolder extends BaseViewHolder<LoadMoreDataSourceItem> {

    private final Button btnLoadMore;

    public LoadMoreViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_load_more);

        btnLoadMore = itemView.findViewById(R.id.btn_load_more);
    }

    @Override
    public void onBindViewHolder(LoadMoreDataSourceItem item, @NonNull Bundle payloads) {
        // The listener is set again on every bind because a recycled holder may show a different
        // item, and the lambda captures the current one.
        btnLoadMore.setOnClickListener(v -> item.getPresenter().onLoadMoreClicked(item));
    }

    public interface Presenter {
        void onLoadMoreClicked(LoadMoreDataSourceItem item);
    }
}
