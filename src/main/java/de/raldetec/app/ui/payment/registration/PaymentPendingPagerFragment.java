/*
 * Shows the pending-payment pager and a button that leaves for the identification web page.
 * onCreate injects the data sources and, if the host activity has a view with id root, gives it
 * the pending background. onViewCreated attaches the three-page adapter and wires the button.
 */
package de.raldetec.app.ui.payment.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.overview.LockableViewPager;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Inject;

public class PaymentPendingPagerFragment extends BaseFragment {
    @Inject
    PaymentDataSource paymentDataSource;
    @Inject
    UserDataSource userDataSource;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getDataComponent().inject(this);

        // Searches the host activity rather than this fragment's view, which does not exist yet
        // during onCreate.
        final View root = getBaseActivity().findViewById(R.id.root);
        if (root != null) {
            root.setBackgroundResource(R.drawable.bg_payment_pending);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_payment_pending_pager, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LockableViewPager viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new PaymentPendingPagerAdapter(getContext()));

        // Closes the host activity, then opens the web view for the pending-registration page with
        // the identification URL of the last cached payment status. A cached status must therefore
        // be present when the button is pressed.
        view.findViewById(R.id.btn_show_pending).setOnClickListener(v -> {
            getActivity().finish();
            startActivity(WebviewActivity.getStartIntent(getContext(),
                    WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PENDING,
                    paymentDataSource.getCachedPaymentStatus().getIdentificationUrl()));
        });
    }
}
