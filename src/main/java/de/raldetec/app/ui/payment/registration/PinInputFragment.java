/*
 * Shows the PIN entry screen for both the first PIN step and the repeat-PIN step, chosen by the
 * "RegistrationStep" argument. onCreate gets the step listener and presenter from the host's
 * registration component and passes the step to the presenter. onViewCreated then binds the views,
 * hides the rule hints on the repeat step and attaches itself as the presenter's view. A completed
 * PIN goes to the presenter's validate. The presenter answers through the error, success, navigate
 * and clear methods, which update the hint colours and move the registration flow on.
 */
package de.raldetec.app.ui.payment.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.checkout.FourPinView;
import de.raldetec.app.ui.checkout.PinView;
import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent;
import de.raldetec.data.validation.PinStatus;

public class PinInputFragment extends BaseFragment implements PinInputContract.View, PinView.OnPinInputCompletedListener {
    private TextView validationTitle;

    /**
     * True only when the argument step is REPEAT_PIN. It picks the title text and keeps the rule
     * hints and validation title hidden.
     */
    private boolean repeatPin;

    private TextView equalNumbers;

    private TextView noSequence;

    private PaymentRegistrationStepListener stepListener;

    private View alert;

    private TextView twoNumbers;

    private PinInputContract.Presenter presenter;

    private FourPinView fourPinView;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host context must implement RegistrationComponentProvider, or this cast throws
        // ClassCastException.
        final RegistrationComponent registrationComponent =
                ((RegistrationComponentProvider) getContext()).getRegistrationComponent();
        this.stepListener = registrationComponent.paymentRegistrationStepListener();
        this.presenter = registrationComponent.pinInputPresenter();

        // If the key is missing, the step is null. repeatPin stays false and the presenter gets no
        // step, so its validate ignores every entered PIN.
        final RegistrationStep registrationStep = (RegistrationStep) getArguments().getSerializable("RegistrationStep");
        this.repeatPin = registrationStep == RegistrationStep.REPEAT_PIN;
        if (registrationStep != null) {
            this.presenter.setRegistrationStep(registrationStep);
        }
        this.presenter.onCreate();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_pin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.alert = view.findViewById(R.id.pin_alert);

        this.fourPinView = view.findViewById(R.id.payment_four_pin);
        // Without this listener, completed input never reaches onPinInputCompleted and no
        // validation happens.
        this.fourPinView.setOnPinInputCompletedListener(this);

        this.validationTitle = view.findViewById(R.id.pin_validation_title);
        // On the repeat step the three rule hints and the validation title start hidden. The title
        // is later reused for the mismatch and confirmation messages.
        final int visibility = repeatPin ? View.GONE : View.VISIBLE;
        this.validationTitle.setVisibility(visibility);

        this.equalNumbers = view.findViewById(R.id.pin_validation_equals_numbers);
        this.equalNumbers.setVisibility(visibility);

        this.noSequence = view.findViewById(R.id.pin_validation_no_sequence);
        this.noSequence.setVisibility(visibility);

        this.twoNumbers = view.findViewById(R.id.pin_validation_only_two_numbers);
        this.twoNumbers.setVisibility(visibility);

        final TextView title = view.findViewById(R.id.payment_pin_title);
        title.setText(repeatPin ? R.string.PaymentRegistration_PINConfirmation_Title : R.string.PaymentRegistration_PIN_Title);

        // Attached last, so any presenter callback finds every view already bound.
        this.presenter.attachView(this);
    }

    @Override
    public void showPinValidationError(final PinStatus pinStatus) {
        // Presenter callbacks can arrive after a one-second delay, when the fragment may already
        // be detached and getContext() would return null. Without this check, the colour lookups
        // below would fail.
        if (!isAdded()) return;

        this.fourPinView.showError();
        // Resets every hint to the neutral colour first, so only the hint for the current failure
        // turns red.
        cleanValidationTexts();
        this.alert.setVisibility(View.VISIBLE);

        // For example, SEQUENCE turns only the no-sequence hint red. NO_MATCH comes only from the
        // repeat step: it makes the hidden validation title visible and replaces its text with the
        // PINs-not-equal message.
        switch (pinStatus) {
            case EQUAL_NUMBERS:
                this.equalNumbers.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                break;
            case SEQUENCE:
                this.noSequence.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                break;
            case ONLY_TWO_NUMBERS:
                this.twoNumbers.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                break;
            case NO_MATCH:
                this.validationTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                this.validationTitle.setVisibility(View.VISIBLE);
                this.validationTitle.setText(R.string.UserInputValidation_ErrorMessage_PINsNotEqual);
            default:
                break;
        }
    }

    @Override
    public void showSuccess() {
        if (!isAdded()) return;

        // Clears the PIN view's error state and the hint colours. On the repeat step the
        // validation title is reused to show the confirmation message in the normal text colour.
        cleanEditTexts();
        cleanValidationTexts();
        if (repeatPin) {
            this.validationTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
            this.validationTitle.setVisibility(View.VISIBLE);
            this.validationTitle.setText(R.string.PaymentRegistration_PINConfirmation_SuccessMessage);
        }
    }

    @Override
    public void navigateToPinVerification() {
        // Reports the PIN step as completed. The presenter calls this one second after a valid
        // first PIN has been stored.
        this.stepListener.onCompleted(RegistrationStep.PIN);
    }

    @Override
    public void navigateToPinInput() {
        // Used after a mismatch on the repeat step: it sends the flow back to the PIN step, then
        // wipes the entered digits and error state here.
        this.stepListener.navigateTo(RegistrationStep.PIN);
        clearPin();
    }

    @Override
    public void navigateToIBANInput() {
        this.stepListener.onCompleted(RegistrationStep.REPEAT_PIN);
    }

    @Override
    public void clearPin() {
        if (!isAdded()) return;

        // The listener is detached while the view is cleared, so any callback fired during
        // clearing is not passed to the presenter. It is attached again at the end.
        this.fourPinView.setOnPinInputCompletedListener(null);
        this.fourPinView.clearPin();
        cleanValidationTexts();
        cleanEditTexts();
        // Restores the title's starting visibility, which NO_MATCH or success may have changed.
        this.validationTitle.setVisibility(repeatPin ? View.GONE : View.VISIBLE);

        this.fourPinView.setOnPinInputCompletedListener(this);
    }

    private void cleanEditTexts() {
        this.fourPinView.resetError();
    }

    /**
     * Only reverts colours and hides the alert. Hint visibility is left as it is.
     */
    private void cleanValidationTexts() {
        this.equalNumbers.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        this.noSequence.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        this.twoNumbers.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        this.validationTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.secondary_text));
        this.alert.setVisibility(View.GONE);
    }

    @Override
    public void onPinInputCompleted(final String pin) {
        // The presenter picks the first-PIN rules or the equality check based on the step it was
        // given.
        this.presenter.validate(pin);
    }
}
