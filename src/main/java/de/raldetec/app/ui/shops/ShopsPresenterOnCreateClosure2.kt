package de.raldetec.app.ui.shops

import io.reactivex.functions.Function

// True when at least one favorite shop id is also among the other shop ids.
internal object ShopsPresenterOnCreateClosure2 : Function<Pair<List<Int>, List<Int>>, Boolean> {
    override fun apply(pair: Pair<List<Int>, List<Int>>): Boolean {
        val (favoriteIds, shopIds) = pair
        // An empty list on either side gives false; duplicate ids change nothing.
        return favoriteIds.intersect(shopIds).isNotEmpty()
    }
}
