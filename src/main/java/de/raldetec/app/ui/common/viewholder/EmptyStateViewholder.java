/*
 * Shows an empty state row whose root view is an EmptyStateView. It passes the item's payload and
 * reload listener to that view, and sets the row height to fill its parent or wrap its content as
 * the item requests.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;

/**
 * {@link de.raldetec.app.ui.common.EmptyStateView} for fullscreen
 */
public class EmptyStateViewholder extends BaseViewHolder<EmptyStateDataSourceItem> {

    private final EmptyStateView emptyStateView;
    private ViewGroup container;

    public EmptyStateViewholder(ViewGroup parent) {
        this(parent, R.layout.viewholder_empty_state);
    }

    /**
     * Package-private so subclasses can supply their own layout. Its root must be an
     * EmptyStateView, or the cast below throws.
     */
    EmptyStateViewholder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);

        emptyStateView = (EmptyStateView) this.itemView;
        container = itemView.findViewById(R.id.empty_state_container);

    }

    @Override
    public void onBindViewHolder(EmptyStateDataSourceItem emptyStateDataSourceItem, @NonNull Bundle payload) {
        emptyStateView.showEmptyState(emptyStateDataSourceItem.getPayload(), emptyStateDataSourceItem.getListener());

        // The existing layout params are edited in place rather than replaced.
        ViewGroup.LayoutParams layoutParams = emptyStateView.getLayoutParams();
        // Both branches set the height because a recycled holder may keep the height from its last
        // item.
        if (emptyStateDataSourceItem.isFullScreen()) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }


    }

}
