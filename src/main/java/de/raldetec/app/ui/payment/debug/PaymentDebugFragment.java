/*
 * Android fragment that acts as the view of the payment debug screen. It creates its
 * PaymentDebugPresenter from the application context and turns presenter callbacks into
 * navigation, dialogs and the loading indicator. Most callbacks build an intent with
 * SubActivity.getNavigationIntent from a scheme string resource and start it.
 */
package de.raldetec.app.ui.payment.debug;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.payment.PaymentStatus;

import org.jetbrains.annotations.NotNull;

public class PaymentDebugFragment extends BaseRecyclerFragment<PaymentDebugPresenter> implements PaymentDebugContract.View {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects this fragment's own dependencies after the base onCreate. The presenter does its
        // own injection separately, in its constructor.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public PaymentDebugPresenter createPresenter() {
        // getContext() must be non-null here, so the presenter can only be created while the
        // fragment is attached. The cast assumes the application object is a BaseApplication.
        return new PaymentDebugPresenter((BaseApplication) getContext().getApplicationContext(), this);
    }

    @Override
    public void showCheckout(int shopId) {
        // The shop id goes to the checkout scheme as a string argument, so 42 becomes "42".
        getContext().startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_shop_checkout, String.valueOf(shopId)));
    }

    @Override
    public void showNoShopSelected() {
        getBaseActivity().showDialog(DialogUtil.getNoShopSelected(getContext()));
    }

    @Override
    public void collectAndPay(@NotNull PaymentStatus paymentStatus) {
        ShopUtil.collectAndPay(getBaseActivity(), paymentStatus);
    }

    @Override
    public void collectAndPayDebug(@NotNull PaymentStatus paymentStatus) {
        ShopUtil.collectAndPayDebug(getActivity());
    }

    @Override
    public void showUserAccountError() {
        // ignore
    }

    @Override
    public void setPaymentLoading(boolean isLoading) {
        // The presenter's payment loading state is shown with the same indicator as list loading.
        setIsLoading(isLoading);
    }

    @Override
    public void showPaymentRegistrationSuccess() {
        // This method and the three after it each build a navigation intent for one scheme
        // resource and start it from the base activity.
        getBaseActivity().startActivity(SubActivity.getNavigationIntent(getActivity(), R.string.scheme_payment_success));
    }

    @Override
    public void showPaymentSmsVerification() {
        getBaseActivity().startActivity(SubActivity.getNavigationIntent(getActivity(), R.string.scheme_payment_sms_pending));
    }

    @Override
    public void showPaymentRegistrationPending() {
        getBaseActivity().startActivity(SubActivity.getNavigationIntent(getActivity(), R.string.scheme_payment_pending));
    }

    @Override
    public void showPaymentRegistrationIntro() {
        getBaseActivity().startActivity(SubActivity.getNavigationIntent(getActivity(), R.string.scheme_payment_intro));
    }
}
