/*
 * Keeps the latest ATI custom variables, built from loyalty state, payment registration, login
 * state and the shop list. On construction it combines four streams, each subscribed on the IO
 * scheduler. Every emission is written into one shared mutable CustomVars, and that same object is
 * pushed into a BehaviorSubject. getCustomVars hands out the subject's current or next value as a
 * Single.
 */
package de.raldetec.app.data.analytic

import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource
import de.raldetec.analytics.data.atinternet.CustomVars
import de.raldetec.app.data.shop.FavoriteShopManager
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.data.user.UserAccountDataSource

import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class ATIGlobalTrackingRepository(
    userAccountDataSource: UserAccountDataSource,
    favoriteShopManager: FavoriteShopManager,
    userDataSource: UserDataSource
) : ATIGlobalDataSource {

    private var customVars = CustomVars(null, null, null)
    private var customVarsSubject: BehaviorSubject<CustomVars>

    init {
        customVarsSubject = BehaviorSubject.create()

        val activeShopStream = favoriteShopManager.observeAllShops()
            .subscribeOn(Schedulers.io())
        // Emits nothing until each of the four sources has emitted once. After that it re-runs on
        // any source's emission, using the latest value of every other source.
        val customDataStream = Observables.combineLatest(
                userAccountDataSource.observeUserLoyaltyState()
                    .subscribeOn(Schedulers.io()),
                userAccountDataSource.observePaymentRegistrationState()
                    .subscribeOn(Schedulers.io()),
                activeShopStream,
                userDataSource.observeCurrentLoginState()
                    .subscribeOn(Schedulers.io())
            ) { userLoyaltyStatus, userPaymentRegistrationState, shopList, userState ->
                shopList.activeShop?.let { shop ->
                    customVars.userRegionId = shop.regionAlias
                    customVars.userMarketName = shop.name
                    customVars.userMarketId = shop.shopId
                }
                // These fields update on every emission. The shop fields above keep their previous
                // values when no shop is active.
                customVars.favoriteMarketAmount = shopList.favorites.size
                customVars.userState = userState
                customVars.userPaymentRegistrationState = userPaymentRegistrationState
                customVars.userLoyaltyStatus = userLoyaltyStatus
                // The same instance is returned every time, so a value already handed out by
                // getCustomVars keeps changing as new emissions arrive.
                return@combineLatest customVars
            }
            .subscribeOn(Schedulers.io())
        customDataStream.subscribe(customVarsSubject)
    }

    override fun getCustomVars(): Single<CustomVars> {
        // Returns the cached latest value at once, or waits for the first combined emission. If
        // the subject completes without any value, the Single fails.
        return customVarsSubject.firstElement().toSingle()
    }
}
