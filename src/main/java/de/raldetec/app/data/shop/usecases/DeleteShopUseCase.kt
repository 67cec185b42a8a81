/*
 * Deletes each given shop from the local shop table and, if the deleted shop was the active one,
 * makes another stored shop active. The replacement is chosen in a fixed order: the first
 * favorite, else the nearest shop, else the recent shop. It is written back through merge with the
 * active flag set. Each shop yields one None emission, and the local user is reloaded after each
 * emission.
 */
package de.raldetec.app.data.shop.usecases

import de.raldetec.app.data.user.UserDataSource
import de.raldetec.database.DatabaseException
import de.raldetec.database.DatabaseManager
import de.raldetec.database.entity.DbShop
import de.raldetec.sdk.Sdk
import de.raldetec.usecase.UseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class DeleteShopUseCase @Inject constructor(
        private val dbManager: DatabaseManager,
        val userDataSource: UserDataSource,
        val sdk: Sdk
) : UseCase<UseCase.None, List<DbShop>>(Schedulers.io(), AndroidSchedulers.mainThread()) {

    override fun buildUseCaseObservable(params: List<DbShop>): Observable<None> {
        val observable = Observable.create<None> { e ->
            for (shop in params) {
                try {

                    // targets holds every entry of the shop list that has this shop's id
                    val shops = dbManager.shopTable.shops
                    val targets = shops.filter { it.id == shop.id }

                    // delete all occurrences of a shop
                    val result = targets.map { dbManager.shopTable.delete(it) }.all { it }
                    // This matches on shopId, while the deletion filter above matched on id.
                    val isActive = shops.activeShop != null && shops.activeShop!!.shopId == shop.shopId

                    if (result && isActive && shops.isNotEmpty()) {
                        val favorites: List<DbShop> = dbManager.shopTable.shops.favorites
                        if (favorites.isNotEmpty()) {
                            val firstShop = DbShop.Builder(favorites[0])
                                    .setActive(true)
                                    .build()
                            updateShop(firstShop)
                        }

                        val nearestShop = dbManager.shopTable.shops.nearestShop
                        // Only one replacement is applied: each later source is tried only when
                        // every earlier one is empty or null.
                        if (favorites.isEmpty() && nearestShop != null) {
                            val firstShop = DbShop.Builder(nearestShop)
                                    .setActive(true)
                                    .build()
                            updateShop(firstShop)
                        }

                        val recentShop = dbManager.shopTable.shops.recentShop
                        if (favorites.isEmpty() && nearestShop == null && recentShop != null) {
                            val firstShop = DbShop.Builder(recentShop)
                                    .setActive(true)
                                    .build()
                            updateShop(firstShop)
                        }

                        // This runs whenever the deleted shop was active, even if no replacement
                        // shop was found.
                        sdk.deleteFavoriteShops(shop.shopId)
                    }

                    e.onNext(UseCase.None())
                } catch (e1: DatabaseException) {
                    e.onError(e1)
                }

            }
        }

        // The reload runs after every emitted None, so once for each shop in params.
        return observable.doAfterNext {
            userDataSource.loadLocalUser(true)
        }
    }

    private fun updateShop(shop: DbShop) {
        dbManager.shopTable.merge(shop)
    }
}
