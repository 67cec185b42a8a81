/*
 * Sets each item's display category in place: items in the done section get 999, others their own
 * category id. The same list is returned.
 */
package de.raldetec.app.ui.shoppinglist

import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSection

import io.reactivex.functions.Function

internal object ShoppingListPresenterShowShoppingListDatabaseObservableClosure : Function<List<ShoppingListItem>, List<ShoppingListItem>> {

    override fun apply(t: List<ShoppingListItem>): List<ShoppingListItem> {
        t.forEach { item -> item.displayCategoryId = if (item.section == ShoppingListSection.DONE_PRODUCTS) 999 else item.categoryId }

        return t
    }
}
