/*
 * Declares the view and presenter roles for the overview screen. The view adds one callback,
 * onUserLoaded, to several existing list, reload and count roles, and the presenter only combines
 * lifecycle, loading and screen tracking roles.
 */
package com.dratarel.vpmarktkauf.ui.overview

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.EmptyStateView
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.offer.OfferHeaderViewHolder
import de.raldetec.app.ui.offer.OfferListContract
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountContract
import de.raldetec.database.entity.ShopList
import de.raldetec.ui.MvPView

interface OverviewContract {
    interface View : MvPView, MvpRecyclerView,
        OfferListContract.View, EmptyStateView.OnReloadListener, OfferHeaderViewHolder.Presenter,
        ShoppingListCountContract.View {
        /**
         * OverviewPresenter calls this each time the observed user emits, passing that user's
         * shops.
         */
        fun onUserLoaded(shopList: ShopList)
    }
    interface Presenter : MvPPresenter, MvpLoadingPresenter, ScreenTrackingPresenter
}
