/*
 * Shows a four-digit PIN pad for a payment, hands each completed PIN to a PinPresenter and renders
 * whatever outcome the presenter reports back through the PinContract.View methods. The presenter
 * is built in onCreate from the shop id carried by the hosting activity's intent, and the num pad
 * with its error view is wired in onViewCreated, so the view callbacks rely on both already
 * existing. While validation runs, setIsLoading disables the pad and loops a staggered load
 * animation over the PIN indicators. Success and limit outcomes navigate to another activity and
 * finish this one, while failures show a tooltip or a dialog, or trigger a status refresh. The
 * error timer and the presenter's subscriptions are released in onDestroy.
 */
package de.raldetec.app.ui.payment.pay;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.checkout.PinView;
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment;
import de.raldetec.app.ui.widget.ToolTipPopup;
import de.raldetec.payment.data.LockReason;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class PinFragment extends BaseFragment implements PinContract.View, PinView.OnPinInputCompletedListener, NumPadPinView.OnForgotPinClickedListener {

    /**
     * Number of PIN digits, used both as the count of indicator animations and as the capacity of
     * the animator list.
     */
    public static final int PIN_NUMBERS = 4;
    /**
     * Milliseconds waited before a wrong-PIN tooltip appears.
     */
    public static final int DELAY_ERROR = 100;
    /**
     * Milliseconds the error stays before the entered PIN is cleared; it runs after the
     * DELAY_ERROR wait, so the pad empties about 800 ms after the error arrives.
     */
    public static final int DELAY_RESET_ERROR = 700;
    /**
     * Fragment tag used for both the locked-account and the payment-reset dialogs.
     */
    public static final String DIALOG_LOCKED_ACCOUNT = "locked_account";
    /**
     * Milliseconds between indicator animation starts and before a restart; with 4 indicators the
     * starts are offset by 0, 300, 600 and 900 ms.
     */
    public static final int PERIOD = 300;

    /**
     * Animators running for the loading state; filled by setIsLoading(true) and emptied by
     * setIsLoading(false).
     */
    private final List<Animator> animatorList = new ArrayList<>(PIN_NUMBERS);
    private PinContract.Presenter presenter;

    private NumPadPinView numPad;
    private View pinErrorView;
    /**
     * Holds the error-then-reset timer chain so onDestroy can cancel it.
     */
    private Disposable disposable;
    /**
     * Last error text shown, so that tapping the error view can show it again.
     */
    private String currentErrorMessage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws if the fragment is not attached to an activity; the shop id is
        // read from that activity's launch intent.
        presenter = new PinPresenter(this, ShopUtil.getShopId(Objects.requireNonNull(getActivity()).getIntent()));
        presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pin, container, false);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        numPad = view.findViewById(R.id.num_pad);
        numPad.setOnPinInputCompletedListener(this);
        numPad.setOnForgotPinClickedListener(this);
        // The error view belongs to the num pad; tapping it repeats the last error message.
        pinErrorView = numPad.getPinErrorView();
        pinErrorView.setOnClickListener(this::onErrorInfoClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing here means that coming back to this screen, for example from the forgot-PIN
        // page, starts with an empty PIN.
        numPad.clearPin();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.trackScreen(Page.PAYMENT_PIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's subscriptions so no result reaches this view after it is
        // destroyed.
        presenter.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Loading disables the pad and starts one load animator per PIN indicator, each delayed by its
     * index times PERIOD; when any animator ends, a restart check is scheduled PERIOD later.
     * Turning loading off strips the listeners first so ending the animators cannot queue a
     * restart, then jumps each to its end values and empties the list.
     */
    @Override
    public void setIsLoading(boolean loading) {
        numPad.setEnabled(!loading);
        if (loading) {
            for (int i = 0; i < PIN_NUMBERS; i++) {
                Animator animator = getLoadAnimation();
                animator.setTarget(numPad.getPinIndicator(i));
                // For example, indicator 2 starts 600 ms after the loop runs.
                animator.setStartDelay(i * PERIOD);
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Empty always allowed to override
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Waits PERIOD before checking whether the whole staggered sequence has
                        // finished.
                        new Handler().postDelayed(() -> restartAfterAllAnimatorsFinished(animation), PERIOD);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Empty always allowed to override
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // Empty always allowed to override
                    }
                });
                animatorList.add(animator);
            }
        } else {
            for (Animator animator : animatorList) {
                // Listeners must go before end(), because end() fires onAnimationEnd and would
                // otherwise schedule another restart.
                animator.removeAllListeners();
                animator.end();
                animator.setupEndValues();
            }
            // With the list empty, a restart still pending in the handler finds nothing to start.
            animatorList.clear();
        }
    }

    /**
     * Sometimes the animation is called one last time before it has ended. Therefore wait for the last
     * animator to run before starting all again.
     *
     * @param currentAnimator animator from the last onAnimationEnd callback
     */
    final void restartAfterAllAnimatorsFinished(Animator currentAnimator) {
        // Wait for other animators
        boolean restart = true;
        // A restart is held back while any other animator in the list is still running; the one
        // passed in is excluded because its own end callback triggered this check.
        for (Animator animator : animatorList) {
            // Check if animator is still running, if so wait
            if (animator.isRunning() && animator != currentAnimator) {
                restart = false;
            }
        }

        if (restart) {
            for (Animator animator : animatorList) {
                // Each animator keeps its start delay, so restarting repeats the staggered
                // pattern.
                animator.start();
            }
        }
    }

    @Override
    public void showPayment(int shopId, PaymentLogin paymentLogin) {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        Intent intent = SubActivity.getNavigationIntent(getContext(), R.string.scheme_shop_payment, String.valueOf(shopId));
        intent.putExtra("EXTRA_PIN_VALIDATION", paymentLogin);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showLimitedExceeded() {
        if (getContext() == null || getActivity() == null) {
            return;
        }

        Intent intent = SubActivity.getNavigationIntent(getContext(), R.string.scheme_payment_limit_exceeded);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public Completable showLimitWarning(BigDecimal limitValue, int shopId) {
        return Completable.create((emitter) -> {
            String message = getString(R.string.EnterPIN_LimitWarning_Message_Android, StringUtils.formatEuro(limitValue, true, false), shopId);
            String title = getString(R.string.EnterPIN_LimitWarning_Title);

            final CommonRaldetecDialogFragment fragment = new CommonRaldetecDialogFragment.Builder()
                .setMessage(message)
                .setTitle(title)
                .setIcon(R.drawable.info_grey)
                .addAccept(getString(R.string.Button_Ok), (builder, which) -> {
                    builder.dismiss();
                    emitter.onComplete();
                })
                .build();

            if (getFragmentManager() == null) {
                return;
            }

            fragment.show(getFragmentManager(), "Dialog");
            // Running the pending transaction now creates the dialog, so getDialog() on the next
            // line returns it.
            getFragmentManager().executePendingTransactions();
            fragment.getDialog().setOnCancelListener((listener) -> emitter.onComplete());
        });
    }

    @Override
    public void showValidationError(int retry) {
        if (getFragmentManager() == null || getActivity() == null) {
            return;
        }

        if (retry == 0) {
            // User is now blocked refresh status for view update
            presenter.refreshPaymentStatus();
        } else {
            // The count is passed both to pick the plural form and as the format argument.
            String errorMessage = getResources().getQuantityString(R.plurals.enter_pin_wrong_info, retry, retry);
            showErrorAndReset(errorMessage);
        }
    }

    @Override
    public void showAccountLocked(LockReason lockReason) {
        if (getFragmentManager() == null || getActivity() == null) {
            return;
        }

        String message;
        // Only LockReason.ACCOUNT gets the account message; any other reason, including null, gets
        // the mobile-number message.
        if (LockReason.ACCOUNT == lockReason) {
            message = getString(R.string.EnterPIN_Error_AccountLocked_AccountBlocked_Message);
        } else {
            message = getString(R.string.EnterPIN_Error_AccountLocked_MobileBlocked_Message);
        }

        new CommonRaldetecDialogFragment.Builder()
            .addAccept(getString(R.string.Button_Ok), (dialog, which) -> {
                dialog.dismiss();
                // Confirming closes the whole host activity.
                getActivity().finish();
            })
            .setTitle(getString(R.string.EnterPIN_Error_AccountLocked_Title))
            .setMessage(message)
            .setIcon(R.drawable.ic_alert)
            .build()
            .show(getFragmentManager(), DIALOG_LOCKED_ACCOUNT);
    }

    @Override
    public void showPaymentReset() {
        if (getActivity() == null || getFragmentManager() == null) {
            return;
        }
        // This dialog can't be cancelled, so OK, which finishes the activity, is the only way out.
        new CommonRaldetecDialogFragment.Builder()
            .addAccept(getString(R.string.Button_Ok), (dialog, which) -> {
                dialog.dismiss();
                getActivity().finish();
            })
            .setTitle(getString(R.string.EnterPIN_Error_Reset_Title))
            .setMessage(getString(R.string.EnterPIN_Error_Reset_Message))
            .setIcon(R.drawable.ic_alert)
            .setCancelable(false)
            .build()
            .show(getFragmentManager(), DIALOG_LOCKED_ACCOUNT);
        // Commits the dialog's show transaction at once instead of waiting for the next frame.
        getFragmentManager().executePendingTransactions();
    }

    @Override
    public void showGenaralError(PinContract.ErrorType errorType) {
        // Only NETWORK_ERROR gives visible feedback; other error types are ignored here.
        switch (errorType) {
            case NETWORK_ERROR:
                showGenericError(getString(R.string.EnterPIN_Error_CouldNotValidate));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPinInputCompleted(final String pin) {
        // Loading state and the result both come back from the presenter through the view methods.
        presenter.validatePin(pin);
    }

    @Override
    public void onPinForgotClicked() {
        if (getContext() == null) {
            return;
        }

        // The pad is cleared by onStart when the user returns from this page.
        startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.PAYMENT_FORGOT_PIN));
    }

    private void showErrorAndReset(final String errorTitle) {
        // On the main thread, shows the error 100 ms after the call and clears the PIN 700 ms
        // after that.
        disposable = Observable.timer(DELAY_ERROR, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .doOnNext(aLong -> this.showGenericError(errorTitle))
            .delay(DELAY_RESET_ERROR, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(aLong -> numPad.clearPin());
    }

    private void showGenericError(String error) {
        if (getContext() == null) {
            return;
        }

        // Stored before the popup is shown so a tap on the error view can repeat it.
        currentErrorMessage = error;
        numPad.showError();
        // Each call builds a new popup anchored at the error view.
        final ToolTipPopup tipPopup = new ToolTipPopup(getContext());
        tipPopup.setWidth(getResources().getDimensionPixelOffset(R.dimen.thirty_grid_unit));
        tipPopup.showToolTip(pinErrorView, error);
        tipPopup.setTextGravity(Gravity.CENTER_HORIZONTAL);
    }

    @NonNull
    private Animator getLoadAnimation() {
        // Inflates a new animator on each call, so each indicator gets its own instance.
        return AnimatorInflater.loadAnimator(getContext(), R.animator.run);
    }

    private void onErrorInfoClicked(final View view) {
        // Taps do nothing until some error has been shown.
        if (!TextUtils.isEmpty(currentErrorMessage)) {
            showGenericError(currentErrorMessage);
        }
    }
}
