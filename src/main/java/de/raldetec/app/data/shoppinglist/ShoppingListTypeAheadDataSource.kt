/*
 * Defines the contract for finding type-ahead matches for typed input and for saving a generic
 * suggestion by name.
 */
package de.raldetec.app.data.shoppinglist

import io.reactivex.Completable
import io.reactivex.Single

interface ShoppingListTypeAheadDataSource {
    fun getTypeAheadFor(input: String): Single<List<ShoppingListSearchItem>>

    fun addGenericTypeAhead(name: String): Completable
}
