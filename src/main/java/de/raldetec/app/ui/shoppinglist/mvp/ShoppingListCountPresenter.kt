/*
 * Keeps a ShoppingListCountContract.View showing how many shopping list items exist. The data
 * source is injected at construction. onCreate subscribes to the item stream and hands each list
 * size to the view on the main thread. onDestroy ends that subscription.
 */
package de.raldetec.app.ui.shoppinglist.mvp

import de.raldetec.app.BaseApplication
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.app.ui.common.mvp.presenter.dispose

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ShoppingListCountPresenter(val view: ShoppingListCountContract.View) : ShoppingListCountContract.Presenter {
    @Inject
    lateinit var shoppingListDataSource: ShoppingListDataSource
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Injection runs in init, so shoppingListDataSource is set before onCreate reads it;
        // reading it earlier would throw for an uninitialised lateinit.
        BaseApplication.getDataComponent().inject(this)
    }

    override fun onCreate() {
        add(shoppingListDataSource.getAllItems()
                .map { it.size }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterNext { view.showShoppingListCount(it) }
                .subscribe())
    }

    override fun onDestroy() {
        // Call after onCreate so that the subscription registered with add is released.
        dispose()
    }
}
