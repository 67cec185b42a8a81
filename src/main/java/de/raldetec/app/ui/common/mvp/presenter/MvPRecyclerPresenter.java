/*
 * Adds paging to a loading presenter: query or set whether more content exists, and load more.
 */
package de.raldetec.app.ui.common.mvp.presenter;

public interface MvPRecyclerPresenter extends MvpLoadingPresenter {
    boolean hasMoreContent();
    void onLoadMore();
    void setHasMoreContent(boolean hasMoreContent);
}
