/*
 * Shows the profile screen with two child fragment containers: the top one holds the login intro
 * or the account screen, and the second holds a payment intro. The payment intro is shown only
 * when the user is logged out or payment is not registered. A shared error stream drives the
 * screen: a logged-out authentication error switches to login, network errors show a retry empty
 * state, and a non-error event hides it. The presenter starts from onViewCreated and its reload
 * and destroy follow the fragment.
 */
package com.dratarel.vpmarktkauf.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import com.dratarel.vpmarktkauf.MarktkaufApplication
import com.dratarel.vpmarktkauf.R
import com.dratarel.vpmarktkauf.ui.profile.account.AccountFragment
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.common.EmptyStateView
import de.raldetec.app.ui.common.items.EmptyStateContainer
import de.raldetec.app.ui.login.LoginIntroFragment
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.NetworkException
import de.raldetec.payment.PaymentStatus
import io.reactivex.disposables.CompositeDisposable

class ProfileFragment : BaseFragment(), ProfileContract.View {
    private val disposable = CompositeDisposable()

    var presenter: ProfileContract.Presenter = ProfilePresenter(this)

    /**
     * The loading indicator is always hidden, but only a NetworkException shows the empty state,
     * with an offline or server-fault icon and text. Passing this as the listener routes its retry
     * button to onReload.
     */
    private fun onHandleErrorIntern(error: Throwable?) {
        setIsLoading(false)

        if (error is NetworkException) {
            val emptyStateContainer = EmptyStateContainer()
            if (error.isOffline) {
                emptyStateContainer.setIconId(R.drawable.ic_offline)
                        .setContentText(getString(R.string.Notification_NetworkUnreachable))
                        .setBtnLabel(getString(R.string.Button_TryAgain))
            } else {
                emptyStateContainer.setIconId(R.drawable.ic_server_fault)
                        .setContentText(getString(R.string.Error_InteractionError_Coupon_Activation_Message))
                        .setBtnLabel(getString(R.string.Button_TryAgain))
            }

            requireView().findViewById<EmptyStateView>(de.raldetec.marktkauf.R.id.empty_state).showEmptyState(emptyStateContainer, this)
            requireView().findViewById<EmptyStateView>(de.raldetec.marktkauf.R.id.empty_state).visibility = View.VISIBLE
        }
    }

    override fun onReload() {
        presenter.onReload()
    }

    /**
     * Puts the login intro in the top container and reveals the payment intro below it.
     */
    override fun onLoggedOut() {
        setTopFragment(LoginIntroFragment())
        showPaymentIntro(true)
    }

    override fun onPaymentLoaded(paymentStatus: PaymentStatus) {
        setIsLoading(false)

        if (paymentStatus.isRegistered) {
            showPaymentIntro(false)
        } else {
            showPaymentIntro(true)
        }
    }

    override fun setIsLoading(isLoading: Boolean) {
        requireView().findViewById<View>(de.raldetec.marktkauf.R.id.loading_indicator).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The payment intro starts hidden, and its fragment is added right away, so the
        // presenter's later payment status only has to toggle visibility.
        showPaymentIntro(false)
        val profilePaymentIntroFragment = ProfilePaymentIntroFragment().setCollectAndPay(false)
        setFragment(R.id.container_fragment_2, profilePaymentIntroFragment)

        // A logged-out authentication error first switches to login and is then still passed to
        // the error handler. Any event that is not an error hides a previously shown empty state.
        disposable.add(errorDataSource.observeErrorOccurred()
                .doOnNext {
                    if (it.isError) {
                        if (it.error is AuthenticationException) {
                            if ((it.error as AuthenticationException).isLoggedOut) {
                                onLoggedOut()
                            }
                        }
                        onHandleErrorIntern(it.error)
                    } else {
                        requireView().findViewById<EmptyStateView>(de.raldetec.marktkauf.R.id.empty_state).visibility = View.GONE
                    }
                }
                .subscribe())

        // Started only after the error subscription exists, so errors it reports can reach the
        // handler above.
        presenter.onCreate()

        baseActivity.setAppbarShadow(false)
    }

    override fun onStart() {
        // Registered before super.onStart() on every start. A successful additional authentication
        // puts the account screen in the top container, any other result goes to the shared error
        // handling, and nonStickyDisposables is cleared after each result.
        observeAuthentication(errorDataSource.observeAdditionalAuthentication()
                .doOnNext {
                    if (it.isAuthenticationSuccessful) {
                        setTopFragment(AccountFragment())
                    } else {
                        errorDataSource.handleAuthenticationError(it, baseActivity)
                    }
                    nonStickyDisposables.clear()
                }
                .subscribe())

        super.onStart()
    }

    private fun setTopFragment(fragment: Fragment) {
        setFragment(R.id.container_fragment, fragment)
    }

    private fun showPaymentIntro(show: Boolean) {
        if (show) {
            requireView().findViewById<FrameLayout>(de.raldetec.marktkauf.R.id.container_fragment_2).visibility = View.VISIBLE
        } else {
            requireView().findViewById<FrameLayout>(de.raldetec.marktkauf.R.id.container_fragment_2).visibility = View.GONE
        }
    }

    private fun setFragment(@IdRes containerId: Int, fragment: Fragment) {
        // Each container's fragment is tagged with its container id as a string, which makes this
        // lookup per container. Example: a second onLoggedOut finds a LoginIntroFragment already
        // there and returns without a new transaction.
        val currentFragment = childFragmentManager.findFragmentByTag(containerId.toString())

        // Keep the existing fragment if it is of the same type
        if (currentFragment != null && currentFragment.javaClass == fragment.javaClass) {
            return
        }

        val transaction = childFragmentManager
                .beginTransaction()
                .replace(containerId, fragment, containerId.toString())
        transaction.commit()
    }

    override fun onDestroyView() {
        // Stops the error handler before the view goes away, since it calls requireView().
        disposable.clear()

        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.onDestroy()

        disposable.clear()

        super.onDestroy()
    }
}
