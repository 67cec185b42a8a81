/*
 * View contract for showing an empty state when there is no content.
 */
package de.raldetec.app.ui.common.mvp.view;

public interface MvpEmptyStateView {
    void showEmptyState();
}
