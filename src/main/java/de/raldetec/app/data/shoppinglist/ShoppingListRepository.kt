/*
 * Keeps the shopping list in an ObjectBox box of ShoppingListItem entries and exposes every change
 * as an RxJava Completable, Observable or Single. Offers, coupons, search items and plain items
 * are matched by a string uniqueId through findItem. Adding an existing entry raises its quantity
 * by one, and the stepwise remove methods lower it, deleting the entry at the last unit. Writes
 * run only when the returned Completable is subscribed, on the io scheduler. The offer and coupon
 * count streams and getAllItems re-emit whenever the box changes, while the search-item count and
 * the search result emit once.
 */
package de.raldetec.app.data.shoppinglist

import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.Offer
import de.raldetec.sdk.Sdk

import io.objectbox.BoxStore
import io.objectbox.rx.RxQuery
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ShoppingListRepository(boxStore: BoxStore,
                             val globalPreferencesDataSource: GlobalPreferencesDataSource) : ShoppingListDataSource {
    private val store = boxStore.boxFor(ShoppingListItem::class.java)
    /**
     * Built once and shared by every getAllItems caller; RxQuery emits the full item list on
     * subscription and again after each change to the box.
     */
    private val allItemsObservable = RxQuery.observable(store.query().build()).subscribeOn(Schedulers.io())

    override fun addOfferToShoppingList(offerDetails: Offer): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(offerId(offerDetails))
        // An existing entry only gains one unit, e.g. quantity 2.0 becomes 3.0; the offer's own
        // data is read only when a new entry is created.
        if (shoppingListItem != null) {
            shoppingListItem.quantity = shoppingListItem.quantity + 1
            store.put(shoppingListItem)
        } else {
            store.put(ShoppingListItem(offerDetails))
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun removeOfferFromShoppingList(offerDetails: Offer): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(offerId(offerDetails))
        if (shoppingListItem != null) {
            // At quantity 1.0 or less the entry is deleted rather than left at zero or below, so
            // 3.0 becomes 2.0 while 1.0 removes it; a missing entry is a no-op.
            if (shoppingListItem.quantity <= 1) {
                store.remove(shoppingListItem)
            } else {
                shoppingListItem.quantity = shoppingListItem.quantity - 1
                store.put(shoppingListItem)
            }
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun shoppingListCount(offerDetails: Offer): Observable<Int> {
        return RxQuery.observable(
                store.query().equal(ShoppingListItem_.uniqueId, offerId(offerDetails)).build()
        ).map { listItems ->
            if (listItems.isEmpty()) {
                0
            } else {
                // Quantity is truncated to Int, so 2.5 is reported as 2; no match emits 0 rather
                // than nothing.
                listItems.first().quantity.toInt()
            }
        }
    }

    override fun shoppingListCount(couponDetails: Coupon): Observable<Int> {
        return RxQuery.observable(
                store.query().equal(ShoppingListItem_.uniqueId, couponId(couponDetails)).build()
        ).map { listItems ->
            if (listItems.isEmpty()) {
                0
            } else {
                listItems.first().quantity.toInt()
            }
        }
    }

    override fun shoppingListCount(shoppingListSearchItem: ShoppingListSearchItem): Observable<Int> {
        // Unlike the other two overloads this reads once and completes, so it does not follow
        // later changes, and without subscribeOn the query runs on the subscribing thread.
        return Observable.create<Int> { emitter ->
            val item = store.query().equal(ShoppingListItem_.uniqueId, shoppingListSearchItemId(shoppingListSearchItem)).build().findFirst()
            emitter.onNext(item?.quantity?.toInt() ?: 0)
            emitter.onComplete()
        }

    }

    override fun addCouponToShoppingList(couponDetailsData: Coupon): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(couponId(couponDetailsData))
        if (shoppingListItem != null) {
            shoppingListItem.quantity = shoppingListItem.quantity + 1
            store.put(shoppingListItem)
        } else {
            store.put(ShoppingListItem(couponDetailsData))
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * Deletes the entry whatever its quantity, unlike the remove*FromShoppingList methods that
     * step it down.
     */
    override fun removeShoppingListItem(uniqueId: String): Completable = Completable.create { emitter ->
        val item = store.query().equal(ShoppingListItem_.uniqueId, uniqueId).build().findFirst()
        if (item != null) {
            store.remove(item)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun removeShoppingListItems(itemIds: List<Long>): Completable = Completable.create { emitter ->
        store.remove(*itemIds.toLongArray())
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun removeCouponFromShoppingList(couponDetailsData: Coupon): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(couponId(couponDetailsData))
        if (shoppingListItem != null) {
            if (shoppingListItem.quantity <= 1) {
                store.remove(shoppingListItem)
            } else {
                shoppingListItem.quantity = shoppingListItem.quantity - 1
                store.put(shoppingListItem)
            }
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun updateShoppingListItem(update: ShoppingListItemUpdate): Completable = Completable.create { emitter ->
        val item = store.query().equal(ShoppingListItem_.uniqueId, update.uniqueId).build().findFirst()
        if (item != null) {
            // Only the fields set in the update are overwritten and nulls keep the stored value;
            // an unknown uniqueId changes nothing.
            update.updatedName?.let { item.name = it }
            update.updatedQuantity?.let { item.quantity = it.toDouble() }
            update.updatedUnit?.let { item.unit = it }
            update.updateSection?.let { item.section = it }
            store.put(item)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun removeShoppingListItems(categoryId: Int): Completable = Completable.create { emitter ->
        store.query().equal(ShoppingListItem_.categoryId, categoryId.toLong()).build().find().forEach { store.remove(it) }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    /**
     * Runs blocking on the caller's thread, unlike most members here.
     */
    override fun shoppingListItemsCount(categoryId: Int): Int =
            store.query().equal(ShoppingListItem_.categoryId, categoryId.toLong()).build().count().toInt()

    /**
     * Single.just takes an already computed value, so store.count() runs when this method is
     * called, on the caller's thread; subscribeOn only moves the delivery.
     */
    override fun shoppingListItemsCount(): Single<Int> = Single.just(store.count().toInt()).subscribeOn(Schedulers.io())

    override fun addShoppingListItemToShoppingList(item: ShoppingListItem): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(item.uniqueId)
        // A found duplicate gains one unit regardless of the quantity carried by item; a new item
        // is stored as passed.
        if (shoppingListItem != null) {
            shoppingListItem.quantity = shoppingListItem.quantity + 1
            store.put(shoppingListItem)
        } else {
            store.put(item)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun addShoppingListSearchItems(items: List<ShoppingListSearchItem>): Completable = Completable.create { emitter ->
        items.forEach { this.addSearchItemToShoppingList(it).blockingAwait() }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun shoppingListSearchResult(searchTerm: String): Observable<List<ShoppingListSearchItem>> = Observable.create { emitter ->
        val searchResult = store.query().contains(ShoppingListItem_.name, searchTerm).build().find()
                .map { item -> ShoppingListSearchItem(item.name, item.categoryId) }
        emitter.onNext(searchResult)
        emitter.onComplete()
    }

    override fun addSearchItemToShoppingList(item: ShoppingListSearchItem): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(shoppingListSearchItemId(item))
        if (shoppingListItem != null) {
            shoppingListItem.quantity = shoppingListItem.quantity + 1
            store.put(shoppingListItem)
        } else {
            val newShoppingListItem = ShoppingListItem(item)
            store.put(newShoppingListItem)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun removeSearchItemFromShoppingList(item: ShoppingListSearchItem): Completable = Completable.create { emitter ->
        val shoppingListItem = findItem(shoppingListSearchItemId(item))
        if (shoppingListItem != null) {
            // Decrementing first and deleting at 0 or below gives the same threshold as quantity
            // <= 1 in the other remove methods.
            shoppingListItem.quantity = shoppingListItem.quantity - 1
            if (shoppingListItem.quantity <= 0)
                store.remove(shoppingListItem)
            else
                store.put(shoppingListItem)
        }
        emitter.onComplete()
    }.subscribeOn(Schedulers.io())

    override fun getAllItems(): Observable<List<ShoppingListItem>> = allItemsObservable

    // Imports the legacy ValuePhone shopping list once and remembers that it was done.
    override fun migrateOldShoppingList(sdk: Sdk): Completable {
        // The flag is read when this method is called, not on subscription.
        return if (globalPreferencesDataSource.isShoppingListMigrated()) {
            Completable.complete()
        } else {
            sdk.getShoppingListItemsFromValuePhone()
                    .flatMap { Observable.fromIterable(it.items) }
                    .flatMapCompletable { item ->
                        addShoppingListItemToShoppingList(ShoppingListItem(item))
                    }
                    .doOnComplete { globalPreferencesDataSource.setIsShoppingListMigrated(true) }
                    .subscribeOn(Schedulers.io())
        }
    }

    override fun clearShoppingList(): Completable {
        return Completable.create { emitter ->
            store.removeAll()
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Shared lookup behind the add and remove methods: returns the first entry with this uniqueId,
     * or null when none matches.
     */
    private fun findItem(uniqueId: String?) = store.query().equal(ShoppingListItem_.uniqueId, uniqueId).build().findFirst()
}
