package de.raldetec.app.ui.shoppinglist

import de.raldetec.app.ui.common.items.BaseDataSourceItem

import io.reactivex.functions.Function

internal object ShoppingListPresenterShowShoppingListSearchTermObservableClosure : Function<List<BaseDataSourceItem<*>>, List<BaseDataSourceItem<*>>> {

    override fun apply(items: List<BaseDataSourceItem<*>>): List<BaseDataSourceItem<*>> {
        // Caps the list at its first 100 entries. A longer list comes back as a subList view of
        // the input, and a shorter one comes back unchanged.
        return if (items.size > 100) items.subList(0, 100) else items
    }
}
