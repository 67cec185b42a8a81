/*
 * Shows the overview list and a shopping list count in the options menu. The list has a shop pager
 * item at the top, the items given to setData in the middle, and a footer item at the end.
 * OverviewPresenter, built in createPresenter, calls onUserLoaded with the user's shops and
 * showShoppingListCount with the count. The fragment keeps both values, so later list updates and
 * menu rebuilds reuse them. Every list passed to setData is wrapped with the pager and the footer.
 * onUserLoaded calls super.setData directly so that nothing is wrapped twice.
 */
package com.dratarel.vpmarktkauf.ui.overview

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dratarel.vpmarktkauf.MarktkaufApplication
import com.dratarel.vpmarktkauf.R
import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity

import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseDataSource
import de.raldetec.app.ui.common.BaseRecyclerFragment
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.ui.error.BaseSnackBar
import de.raldetec.app.ui.offer.OfferListContract
import de.raldetec.app.ui.offer.OfferListFragment
import de.raldetec.app.ui.offer.detail.OfferDetailFragment
import de.raldetec.app.ui.overview.items.ShopPagerSourceItem
import de.raldetec.app.ui.overview.viewholder.RaldetecFooterViewHolder
import de.raldetec.app.ui.shoppinglist.mvp.initShoppingListCountView
import de.raldetec.app.ui.widget.AddToShoppingListButton
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList
import de.raldetec.sdk.Offer

import javax.inject.Inject

class OverviewFragment : BaseRecyclerFragment<OverviewContract.Presenter>(),
    OverviewContract.View {

    companion object {
        /**
         * Position of the shop pager item, which both setData and onUserLoaded put first.
         */
        private const val PAGER_INDEX = 0
    }

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    /**
     * Recreated on every onPrepareOptionsMenu. It stays null until the menu is first prepared.
     */
    private var shoppingListAction: AddToShoppingListButton? = null
    /**
     * Last count received. showShoppingListCount can arrive before the menu button exists, and
     * onPrepareOptionsMenu then applies this value.
     */
    private var shoppingListAmount: Int = 0

    /**
     * Starts as an empty ShopList, so a setData call that runs before onUserLoaded still produces
     * a pager item.
     */
    private var shopList: ShopList = ShopList()

    init {
        // Injection runs in the constructor, so settingsDataSource is set before any menu callback
        // reads it.
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the start page is tracked each time the screen comes back.
        presenter.trackScreen(Page.START)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.view_shopping_list_count, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val context = requireContext()
        this.shoppingListAction = initShoppingListCountView(menu, settingsDataSource, context)
        // Copies the cached count into the freshly built button.
        this.shoppingListAction?.count = shoppingListAmount
    }

    override fun showEmptyState(reason: OfferListContract.Reason) {
        // The override of setData turns this empty list into just the pager item and the footer
        // item.
        setData(ArrayList(0))
        setIsLoading(false)
    }

    override fun onUserLoaded(shopList: ShopList) {
        this.shopList = shopList
        // On the first load, the list holds only the pager and the footer. Any later load replaces
        // only the pager item. If the first item is not a ShopPagerSourceItem, nothing changes.
        if (adapter.dataSource.isEmpty()) {
            val list = mutableListOf<BaseDataSourceItem<*>>()
            list += ShopPagerSourceItem(shopList)
            list += EmptyDataSourceItem(RaldetecFooterViewHolder::class.java)
            super.setData(list)
        } else {
            if (adapter.dataSource[PAGER_INDEX] is ShopPagerSourceItem) {
                // A new BaseDataSource is built from the current items and handed to the adapter,
                // with index 0 swapped for the new shops.
                val source = BaseDataSource(adapter.dataSource)
                source[PAGER_INDEX] = ShopPagerSourceItem(shopList)
                super.setData(source)
            }
        }
    }

    override fun setData(items: MutableList<BaseDataSourceItem<*>>) {
        // Example: three offer items become five entries, with the pager at index 0, the offers at
        // 1 to 3, and the footer at 4.
        val list = mutableListOf<BaseDataSourceItem<*>>()
        list += ShopPagerSourceItem(shopList)
        list.addAll(items)
        list += EmptyDataSourceItem(RaldetecFooterViewHolder::class.java)
        super.setData(list)
    }

    override fun showHandout(dbShop: DbShop) {
        this.baseActivity.startActivity(
            SubActivity.getNavigationIntent(
                context, R.string.scheme_offers_handout, OfferListFragment.generateArgs(dbShop)
            )
        )
    }

    override fun showOfferDetail(offer: Offer) {
        val navigationComponent = BaseApplication.getNavigationComponent(activity)
        // The target activity is resolved from the offers detail host id, and the offer arguments
        // travel as intent extras.
        val target = navigationComponent.navigationRouter.fromHostId(R.string.scheme_offers_detail)
        val bundle = OfferDetailFragment.generateArgs(offer)
        val intent: Intent = target.newActivity()
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun addOfferToShoppingList(offer: Offer) {
        // Shows a short confirmation snackbar with the offer's title. The method does nothing else
        // with the offer.
        val string = getString(R.string.ShoppingList_Search_FeedbackItemAdded, offer.getTitleApp())
        BaseSnackBar.createSnackBarDone(requireContext(),
            recyclerView, string, "", null, BaseTransientBottomBar.LENGTH_SHORT,
            true
        ).show()
    }

    override fun createPresenter(): OverviewContract.Presenter {
        return OverviewPresenter(context, this)
    }

    override fun onReload() {
        // do nothing
    }

    override fun onMoreClicked() {
        // The host must be a MarktkaufMainActivity, or the cast throws. Inside the with block,
        // navigationRouter and showTarget belong to that activity.
        with(this.baseActivity as MarktkaufMainActivity) {
            this.showTarget(this.navigationRouter.fromHostId(R.string.scheme_main_offers))
        }
    }

    override fun showShoppingListCount(amount: Int) {
        shoppingListAmount = amount
        shoppingListAction?.count = amount
    }

    override fun getMinimumListItemCount(): Int {
        // Two matches the pager item plus the footer item that setData always adds.
        return 2
    }

}
