/*
 * Declares the shopping list's data operations: reading and counting items, searching, adding and
 * removing items, offers, coupons and search items, updating and clearing the list, and migrating
 * an old list through the Sdk. Writes return Completable and most reads return Observable or
 * Single, so callers must subscribe for them to run. The per-category count is the exception: it
 * returns its result directly.
 */
package de.raldetec.app.data.shoppinglist

import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Offer
import de.raldetec.sdk.Sdk

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ShoppingListDataSource {
    fun getAllItems(): Observable<List<ShoppingListItem>>

    fun shoppingListItemsCount(): Single<Int>

    /**
     * This overload returns a plain Int rather than a Single, so the count is produced
     * synchronously.
     */
    fun shoppingListItemsCount(categoryId: Int): Int

    fun shoppingListSearchResult(searchTerm: String): Observable<List<ShoppingListSearchItem>>

    fun addShoppingListSearchItems(items: List<ShoppingListSearchItem>): Completable

    fun addSearchItemToShoppingList(item: ShoppingListSearchItem): Completable

    fun addShoppingListItemToShoppingList(item: ShoppingListItem): Completable

    fun removeShoppingListItem(uniqueId: String): Completable

    /**
     * This removes by a list of Long ids, unlike the single String uniqueId above; the next
     * overload removes a whole category.
     */
    fun removeShoppingListItems(itemIds: List<Long>): Completable

    fun removeShoppingListItems(categoryId: Int): Completable

    fun updateShoppingListItem(update: ShoppingListItemUpdate): Completable

    fun addOfferToShoppingList(offerDetails: Offer): Completable

    fun removeOfferFromShoppingList(offerDetails: Offer): Completable

    fun shoppingListCount(offerDetails: Offer): Observable<Int>

    fun addCouponToShoppingList(couponDetailsData: Coupon): Completable

    fun removeCouponFromShoppingList(couponDetailsData: Coupon): Completable

    fun shoppingListCount(couponDetails: Coupon): Observable<Int>

    fun removeSearchItemFromShoppingList(item: ShoppingListSearchItem): Completable

    fun shoppingListCount(shoppingListSearchItem: ShoppingListSearchItem): Observable<Int>

    fun clearShoppingList(): Completable

    fun migrateOldShoppingList(sdk: Sdk): Completable
}
