/*
 * Pairs a view that shows a shopping list count with an MvPPresenter.
 */
package de.raldetec.app.ui.shoppinglist.mvp

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface ShoppingListCountContract {

    interface View {

        fun showShoppingListCount(amount: Int)
    }

    interface Presenter : MvPPresenter
}
