/*
 * Shows the payment intro pager with a register and a login button, and routes the user by login
 * state. Register reads the current login state once: logged-in users go to payment registration,
 * and the other listed states go to the registration form and then wait for a login. Login opens
 * the login screen and waits the same way. Waiting (observeLogin) fetches the payment status after
 * the first LOGGED_IN, then either runs collect-and-pay or closes a SubActivity host. Every
 * subscription goes into compositeDisposable, which onDestroy disposes.
 */
package de.raldetec.app.ui.payment.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.user.LoginState;
import de.raldetec.payment.PaymentDataSource;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

public class PaymentIntroPagerFragment extends BaseFragment {

    @Inject
    UserDataSource userDataSource;
    @Inject
    PaymentDataSource paymentDataSource;
    @Inject
    ErrorDataSource errorDataSource;

    /**
     * Argument key read in observeLogin to choose between collect-and-pay and just closing the
     * host.
     */
    private static final String ARG_COLLECT_AND_PAY = "collectAndPay";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * While true, the login button follows the login state; while false, it follows the user's
     * card id. It starts as true.
     */
    protected AtomicBoolean checkLogin = new AtomicBoolean(true);
    private View btnLogin;

    @Inject
    protected AnalyticsManager analyticsManager;

    /**
     * Replaces the whole arguments bundle with one holding only this flag and returns this for
     * chaining. Call it before the fragment is added, since Fragment.setArguments rejects changes
     * once state is saved.
     */
    public PaymentIntroPagerFragment setCollectAndPay(boolean collectAndPay) {
        final Bundle args = new Bundle();
        args.putBoolean(ARG_COLLECT_AND_PAY, collectAndPay);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, so the injected fields are set before onViewCreated subscribes
        // to them.
        BaseApplication.getDataComponent().inject(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_payment_intro_pager, container, false);
        final LockableViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new PaymentIntroPagerAdapter(getContext()));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing below runs: no click listeners or subscriptions are set up,
        // and btnLogin stays unassigned.
        if (getContext() == null) {
            return;
        }

        // Shows the login button when an authentication error reports that the user is logged out;
        // any other error is ignored here.
        observeAuthentication(errorDataSource.observeAdditionalAuthentication().subscribe(error -> {
            final Throwable throwable = error.getError();
            if (throwable instanceof AuthenticationException) {
                if (((AuthenticationException) throwable).isLoggedOut()) {
                    btnLogin.setVisibility(View.VISIBLE);
                }
            }
        }));

        // Each click makes a new subscription and adds it to compositeDisposable. Because of
        // firstElement, only the login state current at click time is acted on.
        view.findViewById(R.id.btn_register).setOnClickListener(v -> {
            Disposable disposable = userDataSource.observeCurrentLoginState()
                    .firstElement()
                    .toObservable()
                    .subscribe(loginState -> {
                        switch (loginState) {
                            case ANONYMOUS:
                            case NOT_ACTIVATED:
                            case LOCKED_OUT:
                            case OTHER:
                                navigationCouponRegistration();
                                break;
                            case LOGGED_IN:
                                navigatePaymentRegistration();
                                break;
                            // Any state not listed above leaves the user on this screen.
                            default:
                                break;
                        }
                    });
            compositeDisposable.add(disposable);
        });

        btnLogin = view.findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> navigationLogin());

        // Recomputes the login button's visibility on every user emission. For example, with
        // checkLogin false, cardId 0 shows the button and cardId 5 hides it.
        compositeDisposable.add(userDataSource.observeUser().
                subscribe(dbUser -> {
                    if (checkLogin.get()) {
                        // Only the first login state is taken per user emission, so each emission
                        // adds one short-lived subscription.
                        compositeDisposable.add(userDataSource.observeCurrentLoginState()
                                .firstElement()
                                .subscribe(loginState -> {
                                    if (loginState == LoginState.LOGGED_IN) {
                                        btnLogin.setVisibility(View.GONE);
                                    } else {
                                        btnLogin.setVisibility(View.VISIBLE);
                                    }
                                }, throwable -> errorDataSource.errorOccurred(throwable)));
                    } else {
                        if (dbUser.cardId > 0) {
                            btnLogin.setVisibility(View.GONE);
                        } else {
                            btnLogin.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> errorDataSource.errorOccurred(throwable)));
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_INITIAL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription this fragment made, including one from observeLogin that is
        // still waiting for a login.
        compositeDisposable.dispose();
    }

    private void navigationCouponRegistration() {
        if (getContext() == null) {
            return;
        }

        startActivity(RegistrationActivity.getStartIntent(getContext(), RegistrationActivity.RegistrationStep.FORM1));

        // Keeps listening while the form is open; once the state turns LOGGED_IN, the payment step
        // continues from here.
        observeLogin();
    }

    private void navigationLogin() {
        if (getContext() != null) {
            if (getActivity() != null) {
                startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_login_without_clear));
                observeLogin();

                // Matches the exact class only, so a subclass of SubActivity is not finished here.
                if (getBaseActivity().getClass() == SubActivity.class) {
                    getBaseActivity().finish();
                }
            }
        }
    }

    private void navigatePaymentRegistration() {
        if (getContext() != null) {
            if (getActivity() != null) {
                startActivity(PaymentRegistrationActivity.getRegistrationStartIntent(getContext()));
            }
        }
    }

    private void observeLogin() {
        if (getActivity() == null) {
            return;
        }
        // Skips states until LOGGED_IN, then loads the payment status; firstElement ends the chain
        // after that single status.
        Disposable disposable = userDataSource.observeCurrentLoginState()
                    .filter(loginState -> loginState == LoginState.LOGGED_IN)
                    .flatMap(loginState -> paymentDataSource.getPaymentStatus()
                            .toObservable())
                    .firstElement()
                    .doAfterSuccess(paymentStatus -> {
                        if (getActivity() != null) {
                            if (getActivity().getClass() == SubActivity.class) {
                                getActivity().finish();
                            }
                        }

                    })
                    .subscribe(paymentStatus -> {
                        // Missing arguments count as collect-and-pay turned off.
                        if (getArguments() != null && getArguments().getBoolean(ARG_COLLECT_AND_PAY)) {
                            ShopUtil.collectAndPay(getActivity(), paymentStatus);
                        } else if (getBaseActivity() instanceof SubActivity) {
                            getBaseActivity().finish();
                        }
                    }, throwable -> errorDataSource.errorOccurred(throwable));
        compositeDisposable.add(disposable);
    }
}
