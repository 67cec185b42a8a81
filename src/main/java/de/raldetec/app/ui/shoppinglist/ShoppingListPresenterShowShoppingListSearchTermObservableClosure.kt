package de.raldetec.app.ui.shoppinglist

import de.raldetec.app.ui.common.items.BaseDataSourceItem

import io.reactivex.functions.Function

internal object ShoppingListPresenterShowShoppingListSearchTermObservableClosure : Function<MutableList<BaseDataSourceItem<*>>, MutableList<BaseDataSourceItem<*>>> {

    override fun apply(items: MutableList<BaseDataSourceItem<*>>): MutableList<BaseDataSourceItem<*>> {
        return if (items.size > 100) items.subList(0, 100) else items
    }
}
