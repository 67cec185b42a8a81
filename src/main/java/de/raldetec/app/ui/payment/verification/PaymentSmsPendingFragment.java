/*
 * Hosts the SMS code screen: the fragment shows the presenter's item list and sends a code to the
 * presenter, either one typed by the user or one passed in its arguments. When no code comes with
 * the arguments, it starts the Play services SMS Retriever. The presenter then calls back
 * onVerified or onRegistrationFailed. In response the fragment finishes its activity and navigates
 * on, or shows a failure dialog.
 */
package de.raldetec.app.ui.payment.verification;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.common.items.EditDataSourceItem;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationActivity;
import de.raldetec.app.util.RaldetecUtil;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Inject;

public class PaymentSmsPendingFragment extends BaseRecyclerFragment<PaymentSmsPendingContract.Presenter> implements PaymentSmsPendingContract.View {

    /**
     * Argument key for a code already known when the fragment is created; a non-empty value is
     * submitted at once in onViewCreated.
     */
    public static final String EXTRA_SMS_CODE = "de.raldetec.app.SMS_CODE";

    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;

    @Inject
    public PaymentDataSource paymentDataSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @Inject fields; paymentDataSource must be set before onVerified reads it.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sms_pending, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The button with id close submits the entered code; it does not close the screen.
        AppCompatButton buttonSend = view.findViewById(R.id.close);
        buttonSend.setOnClickListener((v) -> onSendClicked());

        AppCompatButton buttonChange = view.findViewById(R.id.change_number);
        buttonChange.setOnClickListener((v) -> presenter.changeNumber());

        boolean sendSnooped = false;
        Bundle args = getArguments();
        if (args != null) {
            String snooped = args.getString(EXTRA_SMS_CODE);

            // Both a present key and a non-empty value are required; an empty string counts as no
            // code and leads to the SMS Retriever instead.
            if (args.containsKey(EXTRA_SMS_CODE) && !TextUtils.isEmpty(snooped)) {
                sendSnooped = true;
                presenter.onSubmit(snooped);

                // If no EditDataSourceItem is in the list yet, the code is still submitted but is
                // not shown in the field.
                EditDataSourceItem item = findFirstItem(EditDataSourceItem.class);
                if (item != null) {
                    item.setPayload(snooped);
                }

                // Refreshes the edit row so the new payload is drawn.
                adapter.updateItem(EditDataSourceItem.class);
            }
        }

        // no code was handed over, so wait for the verification SMS
        if(sendSnooped == false) {
            SmsRetriever.getClient(requireActivity()).startSmsRetriever();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen is tracked again.
        presenter.trackScreen(Page.PAYMENT_REGISTRATION_VERIFICATION_CODE_SMS);
    }

    @Override
    public PaymentSmsPendingContract.Presenter createPresenter() {
        return new PaymentSmsPendingPresenter(getContext(), this);
    }

    @Override
    public void closeActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void changePhoneNumber() {
        // Finishes this activity before starting registration again, so the pending screen does
        // not stay behind the new one.
        closeActivity();

        startActivity(PaymentRegistrationActivity.getRegistrationStartIntent(getContext()));
    }

    @Override
    public void onVerified() {
        // Clears the loading state that the presenter set in onSubmit.
        setIsLoading(false);

        if (getActivity() != null) {
            getActivity().finish();
        }

        // The next screen is chosen from the payment status cached in paymentDataSource, not from
        // a value passed by the presenter.
        RaldetecUtil.navigateOnPaymentRegistration(getContext(), paymentDataSource.getCachedPaymentStatus());
    }

    @Override
    public void onRegistrationFailed(Throwable exception) {
        setIsLoading(false);

        // The denied page is tracked before the failure dialog is shown.
        presenter.trackRegistrationFailed();

        getBaseActivity().showDialog(DialogUtil.getPaymentRegistrationFailed(getActivity(), getBaseActivity()));
    }

    private void onSendClicked() {
        // Submits whatever the edit item currently holds; with no edit item in the list, nothing
        // is sent.
        EditDataSourceItem item = adapter.findFirstItem(EditDataSourceItem.class);
        if (item != null) {
            presenter.onSubmit(item.getPayload());
        }
    }

}
