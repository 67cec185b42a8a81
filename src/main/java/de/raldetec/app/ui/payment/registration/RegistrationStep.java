/*
 * Registration steps in declared order, each pairing a title string resource with the fragment
 * class shown for it. PIN and REPEAT_PIN share PinInputFragment, which tells them apart through
 * the "RegistrationStep" argument.
 */
package de.raldetec.app.ui.payment.registration;

import androidx.annotation.StringRes;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.payment.registration.summary.SummaryFragment;

public enum RegistrationStep {
    PERSONAL_DATA(R.string.PaymentRegistration_PersonalData, PaymentPersonalDataFragment.class),
    PIN(R.string.PaymentRegistration_PIN_Title, PinInputFragment.class),
    REPEAT_PIN(R.string.PaymentRegistration_PINConfirmation_Title, PinInputFragment.class),
    IBAN(R.string.PaymentRegistration_BankAccount, IbanPaymentFragment.class),
    SUMMARY(R.string.PaymentRegistration_IBAN_VerifyData, SummaryFragment.class);

    @StringRes
    public final int title;
    /**
     * Fragment class shown for the step. Its type bound requires a BaseFragment subclass.
     */
    public final Class<? extends BaseFragment> fragment;

    RegistrationStep(@StringRes final int title, final Class<? extends BaseFragment> fragment) {
        this.title = title;
        this.fragment = fragment;
    }
}
