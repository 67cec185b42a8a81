/*
 * Shows the registration summary as a recycler list, taking its SummaryPresenter and step listener
 * from the RegistrationComponent of the hosting context. Once the view exists, attaching the
 * presenter starts the data load, and the fragment watches the shared error stream to turn two
 * server messages into readable text. Presenter callbacks move the flow back to the IBAN or
 * personal data step or open intents. When the SMS request succeeds, they close the activity and
 * may start payment.
 */
package de.raldetec.app.ui.payment.registration.summary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.shop.util.ShopUtil;
import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.payment.registration.PaymentRegistrationStepListener;
import de.raldetec.app.ui.payment.registration.RegistrationComponentProvider;
import de.raldetec.app.ui.payment.registration.RegistrationStep;
import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.payment.PaymentDataSource;

import javax.inject.Inject;

public class SummaryFragment
        extends BaseRecyclerFragment<SummaryContract.Presenter>
        implements SummaryContract.View {

    @Inject
    public PaymentDataSource paymentDataSource;
    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;
    private SummaryPresenter presenter;
    private PaymentRegistrationStepListener stepListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field injection runs before the component lookup; the cast throws ClassCastException if
        // the context does not implement RegistrationComponentProvider.
        BaseApplication.getDataComponent().inject(this);
        final RegistrationComponent registrationComponent = ((RegistrationComponentProvider) this.getContext()).getRegistrationComponent();

        this.presenter = registrationComponent.summaryPrenter();
        this.stepListener = registrationComponent.paymentRegistrationStepListener();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The cloned inflater applies the Papier theme to this layout only, not to the whole
        // activity.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), R.style.Theme_Raldetec_Papier));
        final View view = inflater.inflate(R.layout.fragment_common_recycler, container, false);
        view.findViewById(R.id.recycler_view_container).setBackgroundResource(R.drawable.bg_light_repeat);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no item animator, rebinding rows such as SummaryDataItem produces no change
        // animation.
        recyclerView.setItemAnimator(null);

        // attachView subscribes to the registration data at once, and each emission calls setData
        // on this fragment.
        this.presenter.attachView(this);

        SummaryFragment fragment = this;

        this.observeError(errorDataSource.observeErrorOccurred().subscribe(errorContainer -> {
            if (errorContainer.isError()) {
                final String message = errorContainer.getError().getMessage();
                if (!TextUtils.isEmpty(message)) {
                    // getString needs an attached fragment, so the handler stops early once the
                    // activity is gone.
                    if (fragment.getActivity() == null) {
                        return;
                    }

                    // Messages are matched by substring: one containing declined or the
                    // phone-number field code stops the spinner and is re-emitted with localized
                    // text; this subscriber ignores all other errors.
                    if (message.contains("declined")) {
                        fragment.setIsLoading(false);
                        errorDataSource.errorOccurred(ErrorDataSource.Container.createError(errorContainer.getError(), fragment.getString(R.string.Error_General)));
                    } else if (message.contains("INCORRECT_FIELD_VALUE:phoneNumber")) {
                        fragment.setIsLoading(false);
                        errorDataSource.errorOccurred(ErrorDataSource.Container.createError(errorContainer.getError(), fragment.getString(R.string.Payment_Registration_Error_PhonenumberNotValid)));
                    }
                }
            }
        }));
    }

    @Override
    public SummaryContract.Presenter createPresenter() {
        return this.presenter;
    }

    @Override
    public void onSmsSent() {
        // The callback may arrive after the fragment is detached, so it returns before touching
        // the activity.
        if (!isAdded() ||
                getActivity() == null) {
            return;
        }

        setIsLoading(false);

        // The activity is finished first; payment starts only if the fragment is still resumed,
        // using the status cached in PaymentDataSource.
        getActivity().finish();

        boolean isResumed = isResumed();

        if (isResumed) {
            ShopUtil.collectAndPay(getActivity(), this.paymentDataSource.getCachedPaymentStatus());
        }
    }

    @Override
    public void onSubmitCicked() {

    }

    @Override
    public void navigateTo(Intent intent) {
        // Without a context no activity can be started, so the intent is dropped.
        if (getContext() == null) {
            return;
        }

        getContext().startActivity(intent);
    }

    @Override
    public void showIban() {
        // Both step methods clear the shared errors before the step listener switches step.
        this.errorDataSource.clearErrors();
        stepListener.navigateTo(RegistrationStep.IBAN);
    }

    @Override
    public void showPersonalData() {
        this.errorDataSource.clearErrors();
        stepListener.navigateTo(RegistrationStep.PERSONAL_DATA);
    }
}
