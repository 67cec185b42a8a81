/*
 * Joins the presenter contract with the empty-state reload listener, so presenters can handle
 * reload requests.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import de.raldetec.app.ui.common.EmptyStateView;

public interface MvpLoadingPresenter extends EmptyStateView.OnReloadListener, MvPPresenter{
}
