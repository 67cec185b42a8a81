/*
 * Defines the contract between the shops screen and its presenter: the view shows shop lists,
 * errors and whether to offer coupon activation, and also takes activation code redemption
 * callbacks. The presenter loads shops for an optional location and query, keeps mutable category
 * filters, turns a filter list into a stream of shop lists, redeems activation codes against given
 * shops and sends search tracking values.
 */
package de.raldetec.app.ui.shops

import android.location.Location

import de.raldetec.app.ui.actioncode.ActivationCodeRedeemView
import de.raldetec.app.ui.common.mvp.presenter.MvpLoadingPresenter
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView
import de.raldetec.sdk.Shop

import io.reactivex.Observable

interface ShopsContract {
    interface View : MvPLoadingView, ActivationCodeRedeemView {

        fun showShops(newShops: List<Shop>)

        fun onErrorOccured(throwable: Throwable)

        fun showActivateCoupon(show: Boolean)
    }

    enum class ActivationError {
        JUST_FAILED, MAX_ACTIVATIONS_REACHED
    }

    interface Presenter : MvpLoadingPresenter {
        fun loadShops(location: Location?, query: String?)

        fun onGenussFilterChanged(isChecked: Boolean)

        /**
         * The result is declared as Observable of out List, so an implementation may emit any List
         * subtype, such as ArrayList.
         */
        fun shopsFilteredBy(filter: List<String>): Observable<out List<Shop>>

        var shopCategoryFilters: MutableList<String>

        fun redeemActivationCodeWith(shops: List<Shop>)

        fun sendTrackingSearch(trackingValues: CachedTrackingValues)
    }

    /**
     * All fields are mutable and defaulted, so an empty instance can be filled in step by step;
     * searchTerm may be null but defaults to an empty string.
     */
    data class CachedTrackingValues(var wasExpicitSearch: Boolean = false,
                                    var genussOnlyAndMobilePayment: Boolean = false,
                                    var searchTerm: String? = "",
                                    var resultCount: Int = 0) {

        override fun toString(): String {
            return "CachedTrackingValues{wasExpicitSearch=$wasExpicitSearch, " +
                    "genussOnlyAndMobilePayment='$genussOnlyAndMobilePayment', " +
                    "searchTerm='$searchTerm', resultCount=$resultCount}"
        }
    }
}
