package de.raldetec.app.ui.shoppinglist

import de.raldetec.app.data.shoppinglist.ShoppingListItem
import de.raldetec.app.data.shoppinglist.ShoppingListSection

import io.reactivex.functions.Function

internal object ShoppingListPresenterShowShoppingListDatabaseObservableClosure : Function<MutableList<ShoppingListItem>, MutableList<ShoppingListItem>> {

    override fun apply(t: MutableList<ShoppingListItem>): MutableList<ShoppingListItem> {
        t.forEach { item -> item.displayCategoryId = if (item.section == ShoppingListSection.DONE_PRODUCTS) 999 else item.categoryId }

        return t
    }
}
