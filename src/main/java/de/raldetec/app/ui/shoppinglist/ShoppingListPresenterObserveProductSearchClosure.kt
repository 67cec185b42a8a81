/*
 * Turns a search term into type-ahead rows. It queries the presenter's data source and wraps each
 * hit in a ShoppingListTypeAheadItem bound to the presenter. When nothing matched a non-empty
 * term, it appends a secondary-styled no-results text row.
 */
package de.raldetec.app.ui.shoppinglist

import android.text.TextUtils

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.BaseDataSourceItem
import de.raldetec.app.ui.common.items.StyleTextItem
import de.raldetec.app.ui.shoppinglist.items.ShoppingListTypeAheadItem

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ShoppingListPresenterObserveProductSearchClosure(private val presenter: ShoppingListPresenter) : Function<String, Observable<MutableList<BaseDataSourceItem<*>>>> {

    override fun apply(searchTerm: String): Observable<MutableList<BaseDataSourceItem<*>>> = presenter.shoppingListTypeAheadDataSource.getTypeAheadFor(searchTerm)
            .toObservable()
            .map { items -> items.map { item -> ShoppingListTypeAheadItem(item, presenter) } }
            .map { items ->
                val results = mutableListOf<BaseDataSourceItem<*>>()
                results.addAll(items)

                // TextUtils.isEmpty is true for null or zero length. So the term "" with no hits
                // yields an empty list, while "xyz" with no hits yields only the message row.
                if (results.isEmpty() && !TextUtils.isEmpty(searchTerm)) {
                    val noResults = presenter.context.getString(R.string.ShoppingList_Search_NoResults)
                    val style = R.style.Module_Text_Secondary_Medium

                    results.add(StyleTextItem(noResults, style))
                }

                results
            }
}
