/*
 * Shows a message built from a pay limit amount and a date, with an accept button that starts
 * checkout and a close button that finishes the hosting activity. The fragment creates its
 * presenter in onCreate and passes itself as the view. It wires the buttons and calls the
 * presenter's onCreate once its layout exists, and stops the presenter in onDestroy. Presenter
 * callbacks fill the message, open checkout or offer a retry snackbar. The remaining view
 * callbacks do nothing here.
 */
package de.raldetec.app.ui.payment.pay;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.error.BaseSnackBar;
import de.raldetec.payment.PaymentStatus;
import de.raldetec.util.DateUtil;
import de.raldetec.util.StringUtils;

import java.math.BigDecimal;

import org.threeten.bp.LocalDate;

public class LimitExpiredFragment extends BaseFragment implements LimitExpiredContract.View {

    private LimitExpiredContract.Presenter presenter;
    private TextView limitDescription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter holds this fragment as its view and must exist before onViewCreated wires
        // button clicks to it.
        presenter = new LimitExpiredPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_limit_expired, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final AppCompatActivity activity = (AppCompatActivity) getActivity();

        // showLimits writes into this field, so it is set before presenter.onCreate runs below.
        limitDescription = (TextView) view.findViewById(R.id.limit_description);

        ((Button) view.findViewById(R.id.accept)).setOnClickListener(v -> presenter.checkout());
        ((Button) view.findViewById(R.id.close)).setOnClickListener(v -> activity.finish());

        // Runs only after the text view and both click listeners are in place, so any callback
        // made during it finds them ready.
        presenter.onCreate();

        // Toolbar and Back Navigation
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // mutate gives this screen its own drawable state, so the accent tint does not recolor the
        // shared close icon wherever else the resource is used.
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_menu_close).mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP));
        toolbar.setNavigationIcon(drawable);
        activity.setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes getSupportActionBar return this toolbar's
        // action bar here.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.setTitle(R.string.Title_EnterPIN);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void setPaymentLoading(boolean loading) {
        //nothing
    }

    @Override
    public void showCheckout(int paymentId) {
        // The payment id travels as a string argument inside a navigation intent for the shop
        // checkout scheme; for example, 42 becomes "42".
        getContext()
                .startActivity(SubActivity.getNavigationIntent(getContext(), R.string.scheme_shop_checkout,
                        String.valueOf(paymentId)));
    }

    @Override
    public void showLimits(BigDecimal payLimit, LocalDate nextLimitValidFrom) {
        // Amount and date are formatted first, then inserted as the two arguments of the localized
        // message.
        String formattedLimit = StringUtils.formatEuro(payLimit, true, false);
        String formattedDate = DateUtil.formatDate(nextLimitValidFrom);
        String text = getString(R.string.EnterPIN_Error_NoCredit_Message_Android, formattedLimit, formattedDate);
        limitDescription.setText(text);
    }

    @Override
    public void showNoShopSelected() {
        // nothing here
    }

    @Override
    public void showUserAccountError() {
        // Returns early when the fragment is detached or has no view, since the snackbar needs
        // both.
        if (getActivity() == null || getView() == null) {
            return;
        }

        // The snackbar's retry action calls the presenter's onUserReloadAction.
        BaseSnackBar.createSnackBarDone(getActivity(), getView(),
                getString(R.string.Error_CheckConnection), getString(R.string.Network_Unreachable_Retry),
                v -> presenter.onUserReloadAction());
    }

    @Override
    public void collectAndPay(PaymentStatus paymentStatus) {
        //nothing here
    }

    @Override
    public void collectAndPayDebug(PaymentStatus paymentStatus) {
        //nothing here
    }
}
