/*
 * Declares the user data contract on top of favorite shops, account and couponing sources,
 * covering persistence, login, observation, logout, push registration and receipt paging. Most
 * methods return RxJava types, and @CheckResult flags callers that drop the returned value.
 */
package de.raldetec.app.data.user

import androidx.annotation.CheckResult
import androidx.core.util.Pair

import de.raldetec.app.data.couponing.CouponingDataSource
import de.raldetec.app.data.shop.FavoriteShopManager
import de.raldetec.data.user.LoginState
import de.raldetec.data.user.UserAccountDataSource
import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.UserData

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserDataSource : FavoriteShopManager, UserAccountDataSource, CouponingDataSource {

    @CheckResult
    fun saveUser(user: DbUser): Single<Boolean>

    /**
     * Returns the stored user directly rather than through a stream; notifyObservers is the
     * caller's choice per call.
     */
    @CheckResult
    fun loadLocalUser(notifyObservers: Boolean): DbUser

    /**
     * Defaults notifyAppStart to true; ReloadUserUseCase passes false.
     */
    @CheckResult
    fun fetchUser(notifyAppStart: Boolean = true): Single<DbUser>

    @CheckResult
    fun loginUser(email: String, password: String): Observable<DbUser>

    @CheckResult
    fun observeUser(): Observable<DbUser>

    @CheckResult
    fun observeUserStatusChange(): Observable<UserStatusChangedContainer>

    @CheckResult
    fun loadUserData(): Single<UserData>

    @CheckResult
    fun logout(): Completable

    @CheckResult
    fun observeCurrentLoginState(): Observable<LoginState>

    @CheckResult
    fun registerPush(): Completable

    @CheckResult
    fun loadMoreReceipts(): Single<Pair<List<Receipt>, List<Receipt>>>

    fun clearReceipts()

    /**
     * Returns a plain Receipt, so the lookup is synchronous for the caller.
     */
    @CheckResult
    fun findReceiptById(receiptId: Int): Receipt

}
