/*
 * Empty-state row that uses the overview layout and draws nothing from its item.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;

/**
 * {@link de.raldetec.app.ui.common.EmptyStateView} for MidScreenViewholders
 */
public class EmptyStateOverviewViewholder extends EmptyStateViewholder {

    public EmptyStateOverviewViewholder(ViewGroup parent) {
        // Uses the package-private parent constructor to swap in a different layout while keeping
        // the parent's view lookups.
        super(parent, R.layout.viewholder_empty_state_overview);
    }

    @Override
    public void onBindViewHolder(EmptyStateDataSourceItem dataSourceItem, @NonNull Bundle payload) {
        // nothing to bind; the fullscreen flag is ignored
    }
}
