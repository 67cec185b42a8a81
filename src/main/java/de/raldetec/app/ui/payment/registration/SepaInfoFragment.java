/*
 * Shows SEPA mandate information. When both a name and an IBAN are passed in the arguments, it
 * switches the background and fills the text with the name, the IBAN, today's formatted date and
 * the name again.
 */
package de.raldetec.app.ui.payment.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.util.DateUtil;

import org.threeten.bp.LocalDate;

public class SepaInfoFragment extends BaseFragment {
    public static final String EXTRA_SEPA_NAME = "EXTRA_SEPA_NAME";

    public static final String EXTRA_SEPA_IBAN = "EXTRA_SEPA_IBAN";

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_sepa, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the layout keeps its default text and background.
        if (getArguments() == null) return;
        final String name = getArguments().getString(EXTRA_SEPA_NAME);
        final String iban = getArguments().getString(EXTRA_SEPA_IBAN);

        // Both values must be non-null and non-empty. If either is missing, the view is left
        // unchanged.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(iban)) {
            view.setBackgroundResource(R.drawable.bg_light_repeat);
            final TextView secondaryTV = view.findViewById(R.id.primary_tv);
            // The format string receives four values in this order: name, IBAN, today's date from
            // DateUtil, and name repeated.
            secondaryTV.setText(getString(R.string.PaymentRegistration_VerifyData_SEPAText_Android,
                    name, iban, DateUtil.formatDate(LocalDate.now()), name));
        }
    }
}
