/*
 * Reloads the user, refreshes shops and fetches payment status, each subscribed on the worker
 * scheduler. It emits true once all three have produced a value and false on any error. The values
 * themselves are discarded, so only the arrival of each result matters.
 */
package de.raldetec.app.data.user.usecases

import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.payment.PaymentDataSource
import de.raldetec.usecase.UseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ReloadUserUseCase @Inject constructor(val userDataSource: UserDataSource,
                                            val shopDataSource: ShopDataSource,
                                            val paymentDataSource: PaymentDataSource)
: UseCase<Boolean, UseCase.None>(Schedulers.io(), AndroidSchedulers.mainThread()) {

    override fun buildUseCaseObservable(params: None): Observable<Boolean> {
        val userObservable = userDataSource
                .fetchUser(notifyAppStart = false)
                .toObservable()
                .subscribeOn(workerScheduler)

        val shopDataSourceObservable = shopDataSource.refreshShops()
                .toSingleDefault<Any>(true)
                .toObservable()
                .subscribeOn(workerScheduler)

        // Emits only when the state changes into LOGGED_IN, so zip waits for a logged-in state
        // before it can emit.
        val paymentSourceObservable = userDataSource
                .observeCurrentLoginState()
                .subscribeOn(workerScheduler)
                .distinctUntilChanged()
                .filter { state -> state == LoginState.LOGGED_IN }
                .flatMapSingle { paymentDataSource.getPaymentStatus() }

        // zip pairs the first item of each source, and user and shop each emit once, so at most
        // one true is produced.
        val zipObservable = Observable.zip(userObservable, shopDataSourceObservable, paymentSourceObservable,
                Function3 { _, _, _ -> true })
        // Any failure from the three sources becomes a single false, so subscribers never receive
        // an error.
        return zipObservable
                .onErrorReturn { false }
    }
}
