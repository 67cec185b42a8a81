/*
 * Wraps an EmptyStateContainer as a list item, together with an optional reload listener and a
 * full-screen flag that defaults to false.
 */
package de.raldetec.app.ui.common.items;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.common.EmptyStateView;

public class EmptyStateDataSourceItem extends DiffSourceItem<EmptyStateContainer> {

    private final EmptyStateView.OnReloadListener listener;
    private boolean isFullScreen;

    public EmptyStateDataSourceItem(EmptyStateContainer emptyStateContainer, @Nullable EmptyStateView.OnReloadListener listener) {
        // The view holder class is taken from the container at this point; later setClazz calls on
        // that container have no effect on this item.
        super(emptyStateContainer.getClazz());

        this.listener = listener;
        setPayload(emptyStateContainer);
    }

    @Override
    public boolean areContentsTheSameInner(BaseDataSourceItem<EmptyStateContainer> item) {
        return false;
    }

    public EmptyStateView.OnReloadListener getListener() {
        return listener;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Marks the item to use the full available space of its parent.
     */
    public EmptyStateDataSourceItem setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
        // Returning this lets the call chain onto the constructor.
        return this;
    }
}
