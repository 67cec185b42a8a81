package de.raldetec.app.ui.shoppinglist

import de.raldetec.analytics.ui.common.EventTrackingPresenter
import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListSectionHeaderViewHolder
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListTypeAheadViewHolder

import io.reactivex.Observable

/**
 * Pairs the shopping list view with its presenter.
 */
interface ShoppingListContract {

    /**
     * List rendering comes from MvpRecyclerView. These methods add the search, dialog, share and
     * navigation actions of this screen.
     */
    interface View : MvpRecyclerView {

        /**
         * Observes the search term input.
         *
         * @return the observable of the search term input
         */
        fun observeSearchTerm(): Observable<String>

        /**
         * Requests to scroll the shopping recycler view to the top.
         */
        fun requestScrollToTop()

        /**
         * Notifies the user that a search item has been added to his list.
         *
         * @param shoppingListSearchItem the added search item
         */
        fun showSearchItemAddedToList(shoppingListSearchItem: ShoppingListSearchItem)

        /**
         * Open the native share dialog.
         *
         * @param plainContent Converted shopping list
         */
        fun shareShoppingList(plainContent: String)

        /**
         * Show all coupons.
         */
        fun navigateToCoupon(couponId: Int)

        /**
         * Show all offers.
         */
        fun navigateToOffer(offerId: Int)

        /**
         * Move partially displayed offer into view.
         */
        fun movePartitiallyVisibleItemIntoView()

        /**
         * Open the native barcode scanner dialog.
         */
        fun showBarcodeScanner()

        /**
         * Show dialog to choose a new amount.
         *
         * @param shoppingListItem The necessary information for the dialog
         */
        fun showChangeAmountDialog(shoppingListItem: ShoppingListItem)

        /**
         * Show dialog to change the name of the item.
         *
         * @param shoppingListItem The necessary information for the dialog
         */
        fun showEditNameDialog(shoppingListItem: ShoppingListItem)

        /**
         * Show dialog to delete a whole section in the shopping list.
         *
         * @param displayCategoryId The category id that will be deleted
         * @param categoryName The name of the cateogory that is beeing shown to the user
         */
        fun showDeleteSectionDialog(displayCategoryId: Int, categoryName: String)
    }

    /**
     * Extends the presenters of the section header, swipe item and type-ahead view holders, so one
     * presenter serves all of these row types. It also does screen and event tracking.
     */
    interface Presenter : MvPRecyclerPresenter,
            ShoppingListSectionHeaderViewHolder.Presenter,
            ShoppingListItemSwipeViewHolder.Presenter,
            ShoppingListTypeAheadViewHolder.Presenter,
            ScreenTrackingPresenter,
            EventTrackingPresenter {

        /**
         * Add the selected generic product to the shopping list.
         *
         * @param name The name of the product
         */
        fun addGenericShoppingListItem(name: String)

        /**
         * Handle the click of the share button in shopping list screen.
         */
        fun onShareShoppingListClicked()

        /**
         * Takes the swiped item itself, as onSwipeRight does.
         */
        fun onSwipeLeft(shoppingListItem: ShoppingListItem)

        /**
         * This swipe action shows the partially visible item on the screen.
         */
        fun onSwipeRight(shoppingListItem: ShoppingListItem)

        /**
         * Update the information for the shopping list item.
         */
        fun onAmountChanged(shoppingListItem: ShoppingListItem, amount: Double, unit: String)

        /**
         * Update the name of the shopping list item.
         */
        fun onNameEdited(shoppingListItem: ShoppingListItem, name: String)

        /**
         * Open the native barcode scanner dialog.
         */
        fun onBarcodeClickedListener()

        /**
         * Delete a whole section with the given id.
         *
         * @param displayCategoryId The category id to be deleted
         */
        fun onDeleteSection(displayCategoryId: Int)
    }

    /**
     * EMPTY_SHOPPINGLIST is the only reason defined here.
     */
    enum class Reason {
        /**
         * The shopping list is empty.
         */
        EMPTY_SHOPPINGLIST
    }
}
