/*
 * Pairs the shop list view, which can show loading and list content and can load shop logos, with
 * a recycler presenter that adds logo Uri resolution.
 */
package de.raldetec.app.ui.shops.list;

import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;

public interface ShopListContract {

  interface View extends MvpRecyclerView, MvPLoadingView, ShopViewHolder.Listener {

    /**
     * Asks the hosting screen to fetch the shop list again.
     */
    void reloadShops();
  }

  interface Presenter extends MvPRecyclerPresenter {
    void loadImageUri(ShopDataSourceItem shopItem);
  }
}
