/*
 * Shows the shopping list in a recycler view and forwards user actions to its presenter. A single
 * text field does two jobs: its text changes feed the presenter's search term, and pressing
 * search, done or Enter adds a generic item. Swipes, dialog results and menu taps go to the
 * presenter, which in turn calls the view methods below to open dialogs, navigate, share or
 * scroll. Rx subscriptions are handed to the presenter with add. Scrolling to the top is two
 * steps: requestScrollToTop sets a flag, and the adapter observer acts on it at the next insert or
 * move.
 */
package de.raldetec.app.ui.shoppinglist

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges

import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseRecyclerFragment
import de.raldetec.app.ui.common.items.EmptyStateContainer
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.error.BaseSnackBar
import de.raldetec.app.ui.offer.detail.OfferDetailFragment
import de.raldetec.app.ui.shoppinglist.dialog.ConfirmationDialog
import de.raldetec.app.ui.shoppinglist.dialog.EditNameDialog
import de.raldetec.app.ui.shoppinglist.dialog.QuantityPickerDialog
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListEmptyViewViewHolder
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder
import de.raldetec.app.util.UriGenerator
import de.raldetec.util.CoreUtils
import de.raldetec.util.IntentUtils

import io.reactivex.Observable

/**
 * Serves as the list's view and as the swipe listener, so ItemTouchHelper swipes arrive in
 * onSwiped.
 */
class ShoppingListFragment : BaseRecyclerFragment<ShoppingListContract.Presenter>(),
        ShoppingListContract.View,
        ShoppingListSwipeItemTouchHelper.ShoppingListItemTouchHelperListener {

    /**
     * when true, the list is scrolled to top once items are inserted or moved,
     * and then reset back to false
     */
    private var scrollToTop = false;

    /* ***********************************************
     * Android life cycle
     * **********************************************/

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToRoot is false so the caller adds the view itself, while container still supplies
        // the layout params.
        return inflater.inflate(R.layout.fragment_shopping_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment never gets onCreateOptionsMenu, and the share item would not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)

        // special dragging on single recycler view item up and down is not supported
        // support for swipe left and right is added here
        val itemTouchHelper = ShoppingListSwipeItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, this)
        // Passing this as listener routes finished swipes to onSwiped below.
        ItemTouchHelper(itemTouchHelper).attachToRecyclerView(recyclerView)

        // RxBinding's textChanges emits the current text on subscribe, so the close button starts
        // in the right state and is shown only while the field holds text.
        val d = observeSearchTerm().subscribe({
            requireView().findViewById<ImageButton>(R.id.closeSearchButton).run {
                visibility = when (TextUtils.isEmpty(it)) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            }
        })
        presenter.add(d)

        // Clearing the text emits an empty search term, which also hides this close button through
        // the subscription above.
        requireView().findViewById<ImageButton>(R.id.closeSearchButton).setOnClickListener {
            requireView().findViewById<TextInputEditText>(R.id.shoppingListAddEt).setText("")
        }

        requireView().findViewById<ImageButton>(R.id.barcodeScannerButton).setOnClickListener {
            presenter.onBarcodeClickedListener()
        }

        // Registers the observer on the adapter present at this point; if the adapter is still
        // null, nothing is registered and the scroll-to-top flag is never consumed.
        observeDataSetChanges()

        val d2 = requireView().findViewById<TextInputEditText>(R.id.shoppingListAddEt)
                .editorActionEvents()
                .subscribe({
                    // Only the key-down half of a hardware Enter counts, so one press (a down and
                    // an up event) adds one item, not two.
                    if (it.actionId() == EditorInfo.IME_ACTION_SEARCH
                            || it.actionId() == EditorInfo.IME_ACTION_DONE
                            || (it.keyEvent()?.let { k ->
                                k.action == KeyEvent.ACTION_DOWN && k.keyCode == KeyEvent.KEYCODE_ENTER
                            } == true)) {
                        // Text is read from the field at the moment of the action, not from the
                        // search stream.
                        presenter.addGenericShoppingListItem(requireView().findViewById<TextInputEditText>(R.id.shoppingListAddEt).text.toString())
                    }
                })

        presenter.add(d2)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from the offer detail, coupon or scanner screens is
        // tracked again.
        presenter.trackScreen(Page.SHOPPING_LIST)
    }

    override fun onPause() {
        super.onPause()

        // Keeps the soft keyboard from staying open over the next screen.
        CoreUtils.hideKeyboard(view, context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the share tap as handled; other items fall through to super.
            R.id.menuItemShare -> {
                presenter.onShareShoppingListClicked()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /* ***********************************************
     * MVP
     * **********************************************/

    override fun createPresenter(): ShoppingListPresenter {
        return ShoppingListPresenter(this)
    }

    /* ***********************************************
     * Recyclerview and Adapter
     * **********************************************/

    override fun onCreateItemDecoration(): RecyclerView.ItemDecoration? {
        // Draws a divider line between rows.
        return DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        // Only swipe view holders carry an item; other rows, such as the empty state, are ignored,
        // as are directions other than LEFT or RIGHT.
        if (viewHolder is ShoppingListItemSwipeViewHolder) {
            val item = viewHolder.shoppingListItem

            if (direction == ItemTouchHelper.RIGHT) {
                presenter.onSwipeRight(item)
            } else if (direction == ItemTouchHelper.LEFT) {
                presenter.onSwipeLeft(item)
            }
        }
    }

    /* ***********************************************
     * Custom
     * **********************************************/

    override fun generateNoContentItem(): EmptyStateDataSourceItem {
        // Builds the row shown when the list has no content; its button opens the main offers
        // screen through a URI built from a scheme string.
        val emptyStateContainer = EmptyStateContainer()
        emptyStateContainer.setClazz(ShoppingListEmptyViewViewHolder::class.java)
        emptyStateContainer.setButtonClickListener(object : EmptyStateContainer.OnButtonClickListener {
            override fun onButtonClicked() {
                this@ShoppingListFragment.startActivity(Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(this@ShoppingListFragment.context, R.string.scheme_main_offers)))
            }
        })

        return EmptyStateDataSourceItem(emptyStateContainer, null)
    }

    override fun showChangeAmountDialog(shoppingListItem: ShoppingListItem) {
        // The dialog starts with the item's current quantity and unit; the listener captures the
        // same item object, so the presenter gets it back with the new values.
        val dialog = QuantityPickerDialog.newInstance(shoppingListItem.quantity, shoppingListItem.unit)
        dialog.onAmountChangedListener = object : QuantityPickerDialog.OnAmountChangedListener {
            override fun onAmountChanged(quantity: Double, unit: String) {
                presenter.onAmountChanged(shoppingListItem, quantity, unit)
            }
        }
        dialog.show(fragmentManager, QuantityPickerDialog::class.java.name)
    }

    override fun showEditNameDialog(shoppingListItem: ShoppingListItem) {
        // The dialog starts with the current name; the edited name goes to the presenter together
        // with the captured item.
        val editNameDialog = EditNameDialog.newInstance(shoppingListItem.name)
        editNameDialog.onNameEditedListener = object : EditNameDialog.OnNameEditedListener {
            override fun onNameEdited(name: String) {
                presenter.onNameEdited(shoppingListItem, name)
            }
        }
        editNameDialog.show(fragmentManager, EditNameDialog::class.java.name)
    }

    override fun showDeleteSectionDialog(displayCategoryId: Int, categoryName: String) {
        val title = getString(R.string.ShoppingList_ConfirmCategoryDeletion_Title)
        val message = getString(R.string.ShoppingList_ConfirmCategoryDeletion_Message, categoryName)
        val dialog = ConfirmationDialog.newInstance(title, message)
        // Only a true result deletes the section; a false result does nothing.
        dialog.onConfirmedListener = object: ConfirmationDialog.OnConfirmedListener {
            override fun onConfirmed(confirmed: Boolean) {
                if (confirmed) {
                    presenter.onDeleteSection(displayCategoryId)
                }
            }
        }
        dialog.show(fragmentManager, ConfirmationDialog::class.java.name)
    }

    override fun navigateToOffer(offerId: Int) {
        // Looks up the router for the offer detail scheme, then puts the fragment's argument
        // bundle on the new activity intent as extras.
        val offerRouter = BaseApplication.getNavigationComponent(activity)
                .navigationRouter
                .fromHostId(R.string.scheme_offers_detail)

        val detailBundle = OfferDetailFragment.generateArgs(offerId)

        val offerDetailIntent = offerRouter.newActivity()
        offerDetailIntent.putExtras(detailBundle)

        startActivity(offerDetailIntent)
    }

    override fun navigateToCoupon(couponId: Int) {
        // The coupon id is passed as a string.
        startActivity(SubActivity.getNavigationIntent(activity, R.string.scheme_coupon_detail, couponId.toString()))
    }

    /**
     * Moves the partially visible last item of the shopping list into view
     */
    override fun movePartitiallyVisibleItemIntoView() {
        // Handler() binds to the current thread's looper; the 500 ms delay gives the list time to
        // lay out the latest changes before the last row is measured.
        Handler().postDelayed({
            val lm = recyclerView.layoutManager as LinearLayoutManager

            // get partially visible item and move into view
            val lastItem = lm.findViewByPosition(lm.findLastVisibleItemPosition())
            lastItem?.let {
                // The rect is in the child's own coordinates and covers the whole row, so
                // scrolling continues until the full row is on screen; false asks for a smooth
                // rather than immediate scroll.
                val observableRect = Rect(0, 0, it.width, it.height)
                lm.requestChildRectangleOnScreen(recyclerView, it, observableRect, false)
            }
        }, 500)

    }

    /* ***********************************************
     * View contract general
     * **********************************************/

    /**
     * Opens the share dialog in the platform.
     *
     * @param plainContent the content, that will be shared.
     */
    override fun shareShoppingList(plainContent: String) {
        // The shared text is the header, a newline, the list content, a newline and the footer;
        // the subject is passed separately.
        val shareIntent: Intent = IntentUtils.makeShareIntent(
                getString(R.string.ShoppingList_Share_ListHeader_PlainText) + "\n"
                + plainContent + "\n"
                + getString(R.string.ShoppingList_Share_Footer_PlainText),
                getString(R.string.ShoppingList_Share_Subject)
                                )
        // A chooser lets the user pick the target app each time.
        val intentChooser = Intent.createChooser(shareIntent, getString(R.string.ShoppingList_Share_Action))
        startActivity(intentChooser)
    }

    /**
     * Open barcode scanner
     */
    override fun showBarcodeScanner() {
        startActivity(SubActivity.getNavigationIntent(context, R.string.scheme_shoppinglist_scanner))
    }

    /**
     * Each call builds a new stream on the field; mapping to String copies the text, since the
     * CharSequence from the field can still change later.
     */
    override fun observeSearchTerm(): Observable<String> {
        return requireView().findViewById<TextInputEditText>(R.id.shoppingListAddEt)
                .textChanges()
                .map {
                    it.toString()
                }
    }

    override fun showSearchItemAddedToList(shoppingListSearchItem: ShoppingListSearchItem) {
        // Clearing the field also emits an empty search term and hides the close button.
        requireView().findViewById<TextInputEditText>(R.id.shoppingListAddEt).setText("")

        val message = shoppingListSearchItem.name
        BaseSnackBar.createSnackBarDone(requireContext(), recyclerView,
                message, "",
                null, -1, true)
                .show()
    }

    override fun requestScrollToTop() {
        // Only sets the flag; the scroll happens when the adapter next reports an insert or a
        // move.
        scrollToTop = true
    }

    private fun observeDataSetChanges() {
        val dataObserver = object : RecyclerView.AdapterDataObserver() {
            // For example, after an item is added at the top, the list jumps to position 0 once,
            // and the flag is reset so later inserts keep the scroll position.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (scrollToTop) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                    scrollToTop = false
                }
            }

            // A reorder also consumes the flag; change and remove notifications leave it set.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)

                if (scrollToTop) {
                    recyclerView.layoutManager?.scrollToPosition(0)
                    scrollToTop = false
                }
            }
        }

        recyclerView.adapter?.registerAdapterDataObserver(dataObserver)
    }
}
