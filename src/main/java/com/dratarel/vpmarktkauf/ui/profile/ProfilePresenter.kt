/*
 * Presents the profile's login and payment state. onCreate follows the user stream: for a user
 * with a positive card id it marks authentication as done and loads the payment, and otherwise it
 * ends loading and reports a logout. onReload runs checkUser, which turns the current login state
 * into an authentication success or error before loading the payment again. User observation is
 * held in compositeDisposable, while reload and payment work is held in paymentDisposable, and
 * onDestroy disposes both.
 */
package com.dratarel.vpmarktkauf.ui.profile

import com.dratarel.vpmarktkauf.MarktkaufApplication

import de.raldetec.app.ErrorDataSource
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.user.LoginState
import de.raldetec.payment.PaymentDataSource

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ProfilePresenter(val view: ProfileContract.View) : ProfileContract.Presenter {
    @Inject
    lateinit var userRepository: UserDataSource

    @Inject
    lateinit var paymentRepository: PaymentDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    override val compositeDisposable = CompositeDisposable()
    private val paymentDisposable = CompositeDisposable()

    init {
        // Fills the lateinit repositories during construction, so they are set before any
        // lifecycle call reads them.
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onCreate() {
        observeUser()
    }

    override fun onReload() {
        checkUser()
    }

    override fun onDestroy() {
        // dispose, unlike clear, also disposes anything added later, so a subscription made after
        // destruction does not stay active.
        paymentDisposable.dispose()
        compositeDisposable.dispose()
    }

    override fun observeUser() {
        view.setIsLoading(true)
        // A null user, or a card id of 0 or below, counts as logged out. For example, cardId 12
        // loads the payment and cardId 0 calls onLoggedOut. The empty error callback in subscribe
        // stops errors that doOnError has already reported from reaching RxJava's global error
        // handler.
        compositeDisposable.add(userRepository
            .observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { user ->
                if (user != null && user.cardId > 0) {
                    errorDataSource.authenticationDone()
                    checkPaymentStatus()
                } else {
                    view.setIsLoading(false)
                    view.onLoggedOut()
                }
            }
            .doOnError { errorDataSource.errorOccurred(it) }
            .subscribe({ }, { }))
    }

    override fun checkUser() {
        view.setIsLoading(true)
        // distinct lets each user value through only the first time, so an equal user that is
        // emitted again does not start another login-state check.
        paymentDisposable.add(userRepository
            .observeUser()
            .distinct()
            .doOnNext {
                // Map the current login state to an authentication error before reloading the payment status
                paymentDisposable.add(userRepository.observeCurrentLoginState()
                    .doOnNext { state ->
                        state?.let {
                            // A null state skips this mapping, and states not listed here report
                            // nothing, but both still go on to checkPaymentStatus.
                            when (it) {
                                LoginState.LOGGED_IN -> errorDataSource.authenticationDone()
                                LoginState.ANONYMOUS -> errorDataSource.errorOccurred(
                                    AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT)
                                )
                                LoginState.NOT_ACTIVATED -> errorDataSource.errorOccurred(
                                    AuthenticationException(AuthenticationException.ErrorType.NOT_ACTIVATED)
                                )
                                LoginState.LOCKED_OUT -> errorDataSource.errorOccurred(
                                    AuthenticationException(AuthenticationException.ErrorType.ACCOUNT_LOCKED)
                                )
                                LoginState.OTHER -> errorDataSource.errorOccurred(
                                    AuthenticationException(AuthenticationException.ErrorType.UNKNOWN)
                                )
                                else -> {
                                }
                            }
                        }

                        checkPaymentStatus()
                    }
                    .doOnError { errorDataSource.errorOccurred(it) }
                    .subscribe())
            }
            .doOnError { errorDataSource.errorOccurred(it) }
            .subscribe({ }, { }))
    }

    override fun checkPaymentStatus() {
        view.setIsLoading(true)
        // Disposes every subscription held here, including the ones checkUser added, so repeated
        // calls leave only one payment observer.
        paymentDisposable.clear()

        paymentDisposable.add(paymentRepository.observePayment()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { view.onPaymentLoaded(it) }
            .doOnError { errorDataSource.errorOccurred(it) }
            .subscribe({ }, { }))
    }
}
