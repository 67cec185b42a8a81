/*
 * Checks whether a logged-in user has exactly one receipt in the first list returned by
 * loadMoreReceipts. If so, it sends a transaction screen and a first-transaction event and stores
 * a flag that makes later invoke calls return at once. The check runs on the current login state
 * only, and its subscription is held in a CompositeDisposable that dispose clears.
 */
package de.raldetec.app.usecase

import androidx.core.util.Pair

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.sdk.Receipt
import de.raldetec.util.LogUtil

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class CheckTransactionUseCase
@Inject constructor(val globalPreferencesDataSource: GlobalPreferencesDataSource,
                    val userDataSource: UserDataSource,
                    val tracker: AnalyticsManager) {

    private val disposable = CompositeDisposable()

    operator fun invoke() {
        if (globalPreferencesDataSource.isFirstReceiptReedemed()) {
            return
        }

        // When the first login state is not LOGGED_IN, the filter leaves the Maybe empty, so no
        // receipts are loaded and neither handler runs.
        val checkRedeemedObservable = userDataSource
                .observeCurrentLoginState()
                .firstElement()
                .filter { loginState -> loginState == LoginState.LOGGED_IN }
                .flatMapSingle { userDataSource.loadMoreReceipts() }

        val request = checkRedeemedObservable.subscribe(::handleSuccess, ::handleError)

        disposable.add(request)
    }

    fun dispose() {
        disposable.clear()
    }

    private fun handleSuccess(receiptPair: Pair<List<Receipt>, List<Receipt>>) {
        val receipts = receiptPair.first!!

        // For example, one receipt sends tracking and stores true, while zero or two receipts
        // store false, so the next invoke checks again.
        if (receipts.size == 1) {
            sendTracking()
            globalPreferencesDataSource.setFirstReceipReedemed(true)
        } else {
            globalPreferencesDataSource.setFirstReceipReedemed(false)
        }
    }

    private fun handleError(error: Throwable) {
        LogUtil.logException(CheckTransactionUseCase::class.java, error)
    }

    private fun sendTracking() {
        tracker.trackScreen(Page.TRANSACTION)
        tracker.trackEvent(Event.FIRST_TRANSACTION)
    }
}
