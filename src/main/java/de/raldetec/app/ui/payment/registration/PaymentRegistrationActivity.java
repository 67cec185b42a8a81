/*
 * Runs payment registration as a series of pages in a pager, one fragment for each entry in the
 * steps list. onCreate injects the data sources and leaves the flow if the cached status has the
 * TORRORO tender type. It then builds the views and shows PERSONAL_DATA. Each onStart waits for
 * the first login state. When the user is logged in and not yet registered, it fetches the payment
 * status and rebuilds the steps list, with or without the PIN steps. Step fragments move the pager
 * through onCompleted and navigateTo. onPageSelected then updates the progress, the title, the
 * analytics and the per-page state.
 */
package de.raldetec.app.ui.payment.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.InitApplicationContext;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.app.ui.payment.registration.dependencies.DaggerRegistrationComponent;
import de.raldetec.app.ui.payment.registration.dependencies.PaymentRegistrationModule;
import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent;
import de.raldetec.app.ui.payment.registration.summary.SummaryFragment;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.user.LoginState;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.ViewCompat;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Implements the step listener so fragments can advance or jump pages, and the component provider
 * so every step fragment can reach one shared RegistrationComponent.
 */
public class PaymentRegistrationActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener,
        RegistrationComponentProvider,
        PaymentRegistrationStepListener, MvPLoadingView {

    /**
     * Bundle key under which each step fragment receives its RegistrationStep as a Serializable.
     */
    public static final String ARGS_REGISTRATION_STEP = "RegistrationStep";

    private LockableViewPager viewPager;
    private MaterialProgressBar progressBar;
    private PaymentRegistrationAdapter adapter;
    /**
     * Drives the page count, titles, tracking and step indices. It starts with only PERSONAL_DATA
     * so the pager has a page before the payment status is known, and onStart replaces it as a
     * whole. EnumSet keeps enum declaration order.
     */
    private List<RegistrationStep> steps = new ArrayList<>(EnumSet.of(RegistrationStep.PERSONAL_DATA));
    private View loadingIndicator;
    private final CompositeDisposable paymentDisposable = new CompositeDisposable();
    /**
     * Holds the onStart login/status chain; it is cleared in onStop and again once a status has
     * been handled.
     */
    private final CompositeDisposable authDisposable = new CompositeDisposable();

    @Inject
    PaymentDataSource paymentDataSource;
    @Inject
    PaymentPreferenceDataSource paymentPreferences;
    @Inject
    ErrorDataSource errorDataSource;
    /**
     * Created on first request and reused afterwards, so all step fragments share the same
     * component.
     */
    private RegistrationComponent registrationComponent;

    public static Intent getRegistrationStartIntent(Context context) {
        // The intent names no component and carries only the action and the payment registration
        // scheme URI, so it is resolved by URI.
        return new Intent(Intent.ACTION_VIEW, UriGenerator.buildUriWithIds(context,
                R.string.scheme_payment_registration));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen first because the status check below reads paymentDataSource.
        BaseApplication.getDataComponent().inject(this);
        // Its boolean result is ignored, so the layout setup below still runs even if finish() was
        // called.
        checkIsAlreadyRegistered(paymentDataSource.getCachedPaymentStatus());

        setContentView(R.layout.activity_registration);

        loadingIndicator = findViewById(R.id.loading_indicator);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_menu_close);
        setSupportActionBar(toolbar);
        // The close icon fires android.R.id.home, which onOptionsItemSelected turns into a cancel
        // confirmation.
        getSupportActionBar().setHomeButtonEnabled(true);

        progressBar = findViewById(R.id.registration_progress);
        progressBar.setIndeterminateDrawable(new IndeterminateHorizontalProgressDrawable(this));
        progressBar.setUseIntrinsicPadding(false);
        progressBar.setShowProgressBackground(false);

        viewPager = findViewById(R.id.view_pager);
        // Step changes come from setCurrentItem calls in the step callbacks and back handling.
        viewPager.setLocked(true);
        viewPager.addOnPageChangeListener(this);

        adapter = new PaymentRegistrationAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // ViewPager does not report the initial page, so this call sets progress, title and
        // tracking for index 0 by hand.
        onPageSelected(getIndexFor(RegistrationStep.PERSONAL_DATA));
    }

    @Override
    protected void onStart() {
        super.onStart();

        final PaymentRegistrationActivity activity = this;
        // Takes only the first login state. A logged-out user gets the login dialog and the chain
        // ends empty. For a logged-in user, a registered cached status goes to
        // checkIsAlreadyRegistered and nothing is emitted. Otherwise the status is fetched, with
        // the loader shown from subscription.
        final Disposable disposable = userRepository
                .observeCurrentLoginState()
                .firstElement()
                .doAfterSuccess(loginState -> {
                    if (loginState != LoginState.LOGGED_IN) {
                        activity.showDialog(DialogUtil.getLoginRequired(activity));
                    }
                })
                .filter(loginState -> loginState == LoginState.LOGGED_IN)
                .toObservable()
                .map(loginState -> activity.paymentDataSource.getCachedPaymentStatus().isRegistered())
                .flatMap(registered -> {
                    if (registered) {
                        activity.checkIsAlreadyRegistered(activity.paymentDataSource.getCachedPaymentStatus());
                        return Observable.empty();
                    } else {
                        return activity.paymentDataSource
                                .getPaymentStatus()
                                .doOnSubscribe(subscription -> activity.setIsLoading(true))
                                .toObservable();
                    }
                })
                .subscribe(status -> {
                    // The step list is chosen from the cached status, not from the emitted one.
                    // Without a PIN it is PERSONAL_DATA, IBAN, SUMMARY; with a PIN it is every
                    // enum value in declaration order.
                    activity.setIsLoading(false);
                    if (!activity.paymentDataSource
                            .getCachedPaymentStatus()
                            .isPinRequired()) {
                        // remove pin steps if pin is not required
                        activity.steps = new ArrayList<>(EnumSet.of(RegistrationStep.PERSONAL_DATA,
                                RegistrationStep.IBAN, RegistrationStep.SUMMARY));
                    } else {
                        activity.steps = new ArrayList<>(Arrays.asList(RegistrationStep.values()));
                    }
                    // Progress is shown 1-based against the step count; for example, position 1 in
                    // the three-step list shows 2 of 3.
                    activity.progressBar.setMax(activity.steps.size());
                    // getCount reads steps, so the pager must be told the list was replaced.
                    activity.adapter.notifyDataSetChanged();
                    // Checks the fresh status as well, so a TORRORO account leaves the flow here.
                    activity.checkIsAlreadyRegistered(status);

                    // The result has been handled, so the chain is disposed rather than kept until
                    // onStop.
                    activity.authDisposable.clear();
                }, throwable -> {
                    // On failure the loader is hidden and the error is reported, and the steps
                    // list stays as it was.
                    activity.setIsLoading(false);
                    activity.errorDataSource.errorOccurred(throwable);
                });
        authDisposable.add(disposable);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Drops a pending chain when the activity stops; the next onStart subscribes anew.
        authDisposable.clear();
    }

    @Override
    public void onBackPressed() {
        final Fragment currentFragment = adapter.fragments.get(viewPager.getCurrentItem());
        final int currentPage = viewPager.getCurrentItem();
        // Every steps list built here holds PERSONAL_DATA at index 0, so the first page asks to
        // cancel instead of paging back.
        if (currentPage == getIndexFor(RegistrationStep.PERSONAL_DATA)) {
            confirmCancelation();
        } else if (currentPage == getIndexFor(RegistrationStep.IBAN) && paymentDataSource
                .getCachedPaymentStatus()
                .isPinRequired()) {
            // With a PIN required, back from IBAN goes to PIN through navigateTo, which also
            // clears the entered PIN.
            navigateTo(RegistrationStep.PIN);
        } else if (currentPage >= getIndexFor(RegistrationStep.PERSONAL_DATA)) {
            // Any other page moves back by one; for example, SUMMARY at index 2 goes to index 1.
            viewPager.setCurrentItem(currentPage - 1);
        }
        // Runs on every back press, whichever branch was taken.
        errorDataSource.clearErrors();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Each time state is saved, the registration data gathered in the shared component's batch
        // is written to payment preferences.
        getRegistrationComponent()
                .getRegistrationBatch()
                .getRegistrationData()
                .subscribe(paymentPreferences::saveRegistration);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing through the toolbar asks for confirmation, the same as back on the first
            // page.
            confirmCancelation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirmCancelation() {
        showDialog(DialogUtil.getCancelRegistration(this));
    }

    @Override
    public void onPageSelected(int position) {
        // Converts the 0-based page position into 1-based progress.
        ViewCompat.setProgress(progressBar, position + 1, true);
        setTitle(steps.get(position).title);
        trackPage(position);

        // Reads the adapter cache directly, so the value is null if no fragment exists yet for
        // that position. Then no branch matches and nothing happens.
        final Fragment currentFragment = adapter.fragments.get(position);
        if (currentFragment instanceof PinInputFragment) {
            ((PinInputFragment) currentFragment).clearPin();
        } else if (currentFragment instanceof IbanPaymentFragment) {
            ((IbanPaymentFragment) currentFragment).validate();
        } else if (currentFragment instanceof SummaryFragment) {
            // Hides the keyboard for the summary page, which has no input left.
            CoreUtils.hideKeyboard(getCurrentFocus(), getBaseContext());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // have to override this but we don't need it
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // have to override this but we don't need it
    }

    /**
     * Maps the step at the given position to its analytics page, one screen per step type.
     */
    private void trackPage(int position) {
        final RegistrationStep step = steps.get(position);
        switch (step) {
            case PERSONAL_DATA:
                analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_ADDRESS_DATA);
                break;
            case PIN:
                analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CREATE_PIN);
                break;
            case REPEAT_PIN:
                analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CONFIRM_PIN);
                break;
            case IBAN:
                analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_BANK_ACCOUNT_SEPA);
                break;
            case SUMMARY:
                analyticsManager.trackScreen(Page.PAYMENT_REGISTRATION_CHECK_DATA);
                break;
        }
    }

    @Override
    public RegistrationComponent getRegistrationComponent() {
        // Built on the first call only, so the module gets the decor view width as it is then.
        // Before layout that width is 0.
        if (registrationComponent == null) {
            registrationComponent = DaggerRegistrationComponent.builder()
                    .dataComponent(BaseApplication.getDataComponent())
                    .paymentRegistrationModule(
                            new PaymentRegistrationModule(this, getWindow().getDecorView().getWidth()))
                    .build();
        }
        return registrationComponent;
    }

    @Override
    public void onCompleted(RegistrationStep step) {
        // Shows the page after the completed step; for example, completing IBAN at index 1 of the
        // three-step list shows SUMMARY at index 2.
        viewPager.setCurrentItem(getIndexFor(step) + 1);
    }

    private int getIndexFor(RegistrationStep step) {
        // Returns -1 when the step is not in the current list, for example PIN when no PIN is
        // required.
        return steps.indexOf(step);
    }

    @Override
    public void navigateTo(RegistrationStep step) {
        viewPager.setCurrentItem(getIndexFor(step));
        if (step == RegistrationStep.PIN) {
            // getItem returns the cached fragment or creates and caches one. The cast depends on
            // the PIN step's fragment class being PinInputFragment.
            final PinInputFragment pinInputFragment = (PinInputFragment) adapter
                    .getItem(getIndexFor(step));
            pinInputFragment.clearPin();
        }
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the indicator takes no layout space while hidden.
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the TORRORO tender type ends the flow. The activity finishes first; the main page is
     * then started, and true returned, only if ShopUtil accepts the status and the application
     * implements InitApplicationContext. Every other case returns false.
     */
    private boolean checkIsAlreadyRegistered(PaymentStatus status) {
        if(status.getPaymentTenderType() == PaymentStatus.PaymentTenderType.TORRORO) {
            finish();
            if (ShopUtil.checkPaymentRegistration(this, status)) {
                if (getApplicationContext() instanceof InitApplicationContext) {
                    ((InitApplicationContext) getApplicationContext()).startMainPage();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        paymentDisposable.clear();
    }

    /**
     * Builds one fragment per position from steps and caches it by position. onBackPressed,
     * onPageSelected and navigateTo read that cache.
     */
    private class PaymentRegistrationAdapter extends FragmentPagerAdapter {

        private final Context context;
        private final SparseArray<Fragment> fragments;

        public PaymentRegistrationAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.fragments = new SparseArray<>();
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Reuses the fragment already made for this position; a new one is created only on
            // first request.
            if (fragments.get(position) != null) {
                return fragments.get(position);
            }
            // create a bundle with parameters
            final Bundle arguments = new Bundle();
            // get the registration step for arguments
            final RegistrationStep registrationStep = steps.get(position);
            // Add the registration step to the bundle
            arguments.putSerializable(ARGS_REGISTRATION_STEP, registrationStep);
            // instantiate a fragment with these params
            Fragment fragment = Fragment
                    .instantiate(context, registrationStep.fragment.getName(), arguments);
            // Caching keeps the instance the pager shows reachable by the activity's callbacks.
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The count follows whatever steps list is current.
            return steps.size();
        }
    }
}
