/*
 * Drives the shopping list screen, turning stored items and live search results into the rows the
 * view shows, and turning swipes, dialogs and clicks into writes to the data source. On onCreate
 * it runs the old-list migration, then keeps re-rendering from the item stream combined with the
 * search stream. The most recent list built from the database is kept in sourceItems, which edit
 * mode, section deletion and sharing all read. Writes are fired as Completables whose disposables
 * are added to the presenter, and onDestroy disposes them.
 */
package de.raldetec.app.ui.shoppinglist

import android.content.Context

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.createAtiScreenCustomDimension
import de.raldetec.analytics.data.atinternet.itemAddedToShoppingListDimension
import de.raldetec.analytics.data.atinternet.itemDeletedFromShoppingListDimension
import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListItemUpdate
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.data.shoppinglist.ShoppingListSection
import de.raldetec.app.data.shoppinglist.ShoppingListSectionHeader
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.common.mvp.presenter.dispose
import de.raldetec.app.ui.shoppinglist.items.ShoppingListItemSwipeSourceItem
import de.raldetec.app.ui.shoppinglist.items.ShoppingListSectionHeaderSourceItem
import de.raldetec.app.ui.shoppinglist.viewholder.ViewState
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.product.CategoryMappingDataSource
import de.raldetec.extensions.formatWithNoOrTwoDigits
import de.raldetec.sdk.Sdk

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ShoppingListPresenter(val view: ShoppingListContract.View) : ShoppingListContract.Presenter {
    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource

    @Inject
    lateinit var shoppingListTypeAheadDataSource: ShoppingListTypeAheadDataSource

    @Inject
    lateinit var globalPrefs: GlobalPreferencesDataSource

    @Inject
    lateinit var sdk: Sdk

    @Inject
    lateinit var categoryMappingDataSource: CategoryMappingDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var context: Context

    /**
     * Exposed through the contract for the imported add and dispose helpers, which the presenter
     * uses for every subscription it keeps.
     */
    override val compositeDisposable = CompositeDisposable()

    // Source Items build up async vom database
    internal var sourceItems: List<BaseDataSourceItem<*>> = emptyList()

    init {
        // Fills every lateinit field during construction, so onCreate and the view callbacks can
        // use them straight away.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun trackEvent(event: Event, vararg dimension: Dimension) {
        analyticsManager.trackEvent(event, *dimension)
    }

    override fun onCreate() {
        showShoppingList()
    }

    override fun onDestroy() {
        dispose()
    }

    private fun showShoppingList() {
        // The migration completes before getAllItems is subscribed, so the first list shown
        // already includes migrated entries.
        val migrationCompletable: Completable = shoppingListDataSource.migrateOldShoppingList(sdk)

        val shoppingListItemsSource = migrationCompletable
                .andThen(shoppingListDataSource.getAllItems())
                .map(ShoppingListPresenterShowShoppingListDatabaseObservableClosure)
                .map { entities -> entities.sortedWith(shoppingListComparator) }
                .map(addShoppingListItems())
                .doAfterNext { sourceItems = it }

        val searchTermObservable = observeProductSearch(view.observeSearchTerm())
                .map(ShoppingListPresenterShowShoppingListSearchTermObservableClosure)

        // combineLatest waits until both streams have emitted once. From then on, a change in
        // either one re-renders the screen.
        val disposable = Observables.combineLatest(searchTermObservable, shoppingListItemsSource) { searchTermsSources, shoppingListItemsSources ->
            if (searchTermsSources.isEmpty()) {
                shoppingListItemsSources
            } else {
                view.requestScrollToTop()
                // Show only search response
                searchTermsSources
            }
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleData(it)
                }

        // Held until onDestroy, so the list keeps updating from database changes for the
        // presenter's lifetime.
        add(disposable)
    }

    fun reset(): Boolean {
        shoppingListDataSource.clearShoppingList()
                .subscribe()
        // Resets the migration flag together with clearing the list; always reports true.
        globalPrefs.setIsShoppingListMigrated(false)
        return true
    }

    override fun onSwipeRight(shoppingListItem: ShoppingListItem) {
        shoppingListItemDone(shoppingListItem)
    }

    override fun onSwipeLeft(shoppingListItem: ShoppingListItem) {
        shoppingListItemDelete(shoppingListItem)
    }

    override fun onAddClicked(shoppingListSearchItem: ShoppingListSearchItem) {
        val disposable = shoppingListDataSource.addSearchItemToShoppingList(shoppingListSearchItem)
                .subscribe()
        add(disposable)

        // The view is told immediately, without waiting for the insert to complete.
        view.showSearchItemAddedToList(shoppingListSearchItem)
        trackItemAddedToShoppingList(shoppingListSearchItem.name)
    }

    override fun addGenericShoppingListItem(name: String) {
        trackItemAddedToShoppingList(name)
        // Wraps free text in a search item so it goes through the same insert path as a picked
        // suggestion.
        val shoppingListSearchItem = ShoppingListSearchItem(name, 11)
        val disposable = shoppingListDataSource.addSearchItemToShoppingList(shoppingListSearchItem)
                .andThen(shoppingListTypeAheadDataSource.addGenericTypeAhead(name))
                .subscribe()
        add(disposable)

        view.showSearchItemAddedToList(shoppingListSearchItem)
    }

    private fun trackItemAddedToShoppingList(name: String) {
        analyticsManager.trackEvent(Event.BUTTON_TAP, *itemAddedToShoppingListDimension(Page.SHOPPING_LIST, name))
    }

    /**
     * Inserts a section header wherever the category id changes between neighbours, so the input
     * must already be grouped by category. Example: ids [5, 5, 7] give header 5, item, item,
     * header 7, item. Starting at -1 makes the first item always open a header unless its own id
     * is -1.
     */
    private fun addShoppingListItems(): (List<ShoppingListItem>) -> List<BaseDataSourceItem<*>> {
        return { shoppingListItems: List<ShoppingListItem> ->
            val list: MutableList<BaseDataSourceItem<*>> = mutableListOf()
            var lastCategoryId = -1
            shoppingListItems.forEach {
                if (it.displayCategoryId != lastCategoryId) {
                    lastCategoryId = it.displayCategoryId
                    val category = categoryMappingDataSource.categoryMapping[lastCategoryId]
                    // A category missing from the mapping gets a header with an empty title.
                    val title = category?.name ?: ""

                    val shoppingListSectionHeader = ShoppingListSectionHeader(lastCategoryId, title)
                    list.add(ShoppingListSectionHeaderSourceItem(shoppingListSectionHeader, this))
                }
                list.add(ShoppingListItemSwipeSourceItem(it, this))
            }
            list
        }
    }

    private fun shoppingListItemDone(shoppingListItem: ShoppingListItem) {
        // Swiping right toggles the item: open items move to done, and items in any other section
        // move back to open.
        updateShoppingListItem(shoppingListItem, updateSection = if (shoppingListItem.section == ShoppingListSection.OPEN_PRODUCTS) ShoppingListSection.DONE_PRODUCTS else ShoppingListSection.OPEN_PRODUCTS)
    }

    private fun shoppingListItemDelete(shoppingListItem: ShoppingListItem) {
        analyticsManager.trackEvent(Event.BUTTON_TAP, *itemDeletedFromShoppingListDimension(Page.SHOPPING_LIST, shoppingListItem.name))
        // Only the removal is issued; the list updates when the item stream emits again.
        subscribe(shoppingListDataSource.removeShoppingListItem(shoppingListItem.uniqueId))
    }

    override fun onListItemEditOpen(shoppingListItemSwipeSourceItem: ShoppingListItemSwipeSourceItem) {
        val newSources = mutableListOf<BaseDataSourceItem<*>>()
        sourceItems.forEach {
            if (it is ShoppingListItemSwipeSourceItem) {
                // Any row still in edit mode is replaced by a new DEFAULT copy, so at most the
                // tapped row ends up in EDIT.
                if (it.viewState == ViewState.EDIT) {
                    newSources.add(ShoppingListItemSwipeSourceItem(it.payload, this, ViewState.DEFAULT))
                } else {
                    if (it.payload.uniqueId == shoppingListItemSwipeSourceItem.payload.uniqueId) {
                        it.viewState = ViewState.EDIT
                        newSources.add(it)
                    } else {
                        newSources.add(it)
                    }
                }
            } else {
                newSources.add(it)
            }
        }

        handleData(newSources)
        sourceItems = newSources

        // Called after setData so the view can scroll the newly opened row fully on screen.
        view.movePartitiallyVisibleItemIntoView()
    }

    /**
     * An empty list shows the empty state instead of calling setData.
     */
    private fun handleData(dataItems: List<BaseDataSourceItem<*>>) {
        if (dataItems.isNotEmpty()) {
            view.setData(dataItems)
        } else {
            view.showEmptyState()
        }
    }

    override fun onListItemEditClose(shoppingListItem: ShoppingListItem) {
        // Changes state on the first matching row only, without re-rendering; the next emission or
        // setData picks it up.
        for (item in sourceItems) {
            if (item is ShoppingListItemSwipeSourceItem) {
                if (item.payload.uniqueId == shoppingListItem.uniqueId) {
                    item.viewState = ViewState.DEFAULT
                    break
                }
            }
        }
    }

    override fun onClickListItemChangeAmount(shoppingListItem: ShoppingListItem) {
        view.showChangeAmountDialog(shoppingListItem)
    }

    override fun onAmountChanged(shoppingListItem: ShoppingListItem, amount: Double, unit: String) {
        // An amount of exactly zero is treated as a delete, including its delete analytics event.
        if(amount == 0.0) {
            shoppingListItemDelete(shoppingListItem)
        } else {
            updateShoppingListItem(shoppingListItem, updateQuantity = amount, updateUnit = unit)
        }
    }

    override fun onClickListItemEditName(shoppingListItem: ShoppingListItem) {
        view.showEditNameDialog(shoppingListItem)
    }

    override fun onClickSectionDelete(displayCategoryId: Int, categoryName: String) {
        view.showDeleteSectionDialog(displayCategoryId, categoryName)
    }

    override fun onDeleteSection(displayCategoryId: Int) {
        // Category 999 is deleted by collecting ids of matching rows from sourceItems; every other
        // category is deleted by id in the data source.
        if (displayCategoryId != 999) {
            sourceItems.forEach {
                if (it is ShoppingListItemSwipeSourceItem) {
                }
            }

            subscribe(shoppingListDataSource.removeShoppingListItems(displayCategoryId))
        } else {
            val itemIdsToDelete = mutableListOf<Long>()
            sourceItems.forEach {
                if (it is ShoppingListItemSwipeSourceItem) {
                    if (it.payload.displayCategoryId == 999) {
                        // Only rows present in the last rendered list are collected.
                        itemIdsToDelete.add(it.payload.id)
                    }
                }
            }

            subscribe(shoppingListDataSource.removeShoppingListItems(itemIdsToDelete))
        }
    }

    override fun onNameEdited(shoppingListItem: ShoppingListItem, name: String) {
        // An empty name is ignored and nothing is written.
        if (name.isNotEmpty()) {
            updateShoppingListItem(shoppingListItem, updatedName = name)
        }
    }

    override fun onListItemCouponClick(shoppingListItem: ShoppingListItem) {
        // A null coupon id is passed on as 0.
        view.navigateToCoupon(shoppingListItem.couponId ?: 0)
    }

    override fun onListItemOfferClick(shoppingListItem: ShoppingListItem) {
        // A null offer id is passed on as 0.
        view.navigateToOffer(shoppingListItem.offerId ?: 0)
    }

    private fun updateShoppingListItem(shoppingListItem: ShoppingListItem,
                                       updatedName: String? = null,
                                       updateSection: ShoppingListSection? = null,
                                       updateQuantity: Double? = null,
                                       updateUnit: String? = null
    ) {
        // Only the non-null arguments are copied into the update, so a call changes just the
        // fields it names.
        val update = ShoppingListItemUpdate(shoppingListItem.uniqueId)
        updatedName?.let {
            update.updatedName = it
        }
        updateSection?.let {
            update.updateSection = it
        }
        updateQuantity?.let {
            update.updatedQuantity = it
        }
        updateUnit?.let {
            update.updatedUnit = it
        }

        subscribe(shoppingListDataSource.updateShoppingListItem(update))

    }

    /**
     * Completion is observed on the main thread, and the disposable is kept until onDestroy.
     */
    private fun subscribe(completable: Completable) {
        val disposable = completable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        add(disposable)
    }

    private fun observeProductSearch(observable: Observable<String>): Observable<List<BaseDataSourceItem<*>>> {
        return observable
                .observeOn(Schedulers.io())
                .concatMap(ShoppingListPresenterObserveProductSearchClosure(this))
    }

    override fun onBarcodeClickedListener() {
        view.showBarcodeScanner()
    }

    override fun onShareShoppingListClicked() {
        val plainTextShoppingList = createPlainTextShoppingList(sourceItems)
        // An empty list yields an empty string, so nothing is shared.
        if (plainTextShoppingList.isNotEmpty()) {
            view.shareShoppingList(plainTextShoppingList)
        }
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        // Counts the stored items first, then reports the screen with that count as a custom
        // dimension at index 1.
        val disposable = shoppingListDataSource.shoppingListItemsCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it: Int ->
                    analyticsManager.trackScreen(page, createAtiScreenCustomDimension(1, Dimension.Name.AMOUNT_OF_ALL_ITEMS, it))
        })

        add(disposable)
    }

    override fun onLoadMore() {

    }

    override fun setHasMoreContent(hasMoreContent: Boolean) {

    }

    override fun hasMoreContent(): Boolean {
        // Paging is not used; the whole list is always loaded.
        return false
    }

    override fun onReload() {

    }

    // Categories without a mapping fall back to sort order 14
    private val shoppingListComparator = Comparator<ShoppingListItem> { o1, o2 ->
        val categoryMapping = categoryMappingDataSource.categoryMapping
        // Example: a mapped category with sort order 3 compared with an unmapped one gives 3 - 14
        // = -11, so the mapped item comes first.
        val category1 = categoryMapping[o1.displayCategoryId]?.sortOrder ?: 14
        val category2 = categoryMapping[o2.displayCategoryId]?.sortOrder ?: 14
        category1.minus(category2)
    }

    companion object {
        /**
         * Builds text from the rows in display order. A header adds a blank line, then the
         * category name on its own line. An item adds its formatted quantity, unit and name on one
         * line. Other row types add nothing, and an empty input gives an empty string.
         */
        fun createPlainTextShoppingList(sourceItems: List<BaseDataSourceItem<*>>) = sourceItems.fold(String(), { plainText, item ->
            when (item) {
                is ShoppingListSectionHeaderSourceItem -> plainText + '\n' + item.payload.categoryName + '\n'
                is ShoppingListItemSwipeSourceItem -> plainText + item.payload.quantity.formatWithNoOrTwoDigits() + ' ' +
                        item.payload.unit + ' ' + item.payload.name + '\n'
                else -> plainText
            }
        })

    }
}
