/*
 * Shows a form for linking a Deutschland Card by card number, birthday and zip code, and passes
 * valid input to the hosting context. A field is checked when it loses focus, or when the
 * keyboard's next action fires on it. All three are checked together when the registration button
 * is pressed. The inner validator computes one message per field, and the ValidationView methods
 * set the error text and the OK checkbox on the matching layout. The layout references set in
 * onViewCreated are shared by the listeners, the validator and the submit path. Only input that
 * passes every check reaches the listener set in onAttach.
 */
package de.raldetec.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.Link;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.ValidationView;
import de.raldetec.app.ui.Validator;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.util.CoreUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.ResolverStyle;

/**
 * This view contains the registration for the Deutschland Card.
 */
public class LinkDeutschlandCardFragment extends BaseFragment implements View.OnFocusChangeListener, ValidationView,
        TextView.OnEditorActionListener {

    /**
     * Filled by the data component in onCreate and used on every resume to record the screen.
     */
    @Inject
    protected AnalyticsManager analyticsManager;

    /**
     * Built with this fragment as the ValidationView that is handed to the Validator base class.
     */
    private final DeutschlandCardValidator cardValidator = new DeutschlandCardValidator(this);
    /**
     * The three layout references are null until onViewCreated sets them; the validator, the focus
     * handler and the error methods all read them.
     */
    private TextInputLayout cardNumberTil;
    private TextInputLayout birthdayTil;
    private TextInputLayout zipCodeTil;
    private OnDeutschlandCardRegistrationListener registrationListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, so analyticsManager is only usable from onCreate onwards.
        BaseApplication.getDataComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. A failed cast is rethrown with a message naming
        // the required interface, so a wrong host fails at attach time rather than on submit.
        try {
            registrationListener = (OnDeutschlandCardRegistrationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Context must implement "
                    + OnDeutschlandCardRegistrationListener.class.getName());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_link_deutschland_card, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // Makes the layout's toolbar the action bar, with an up arrow and no title; the cast
        // assumes the host is an AppCompatActivity.
        activity.setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.setTitle(null);

        view.findViewById(R.id.link_dc_registration_btn).setOnClickListener(view1 -> onRegistrationClicked());
        TextView registerTv = view.findViewById(R.id.link_dc_register_tv);

        String registerLinkText = getString(R.string.DeutschlandCardRegistration_RegistrationLinkText);
        // The link text is inserted into the full sentence and also given to the Link. That Link
        // pairs this part of the sentence with the registration URL and onLinkClicked.
        String registerText = getString(R.string.DeutschlandCardRegistration_RegistrationText, registerLinkText);
        registerTv.setText(registerText);

        List<Link> links = new ArrayList<>(1);
        links.add(new Link(registerLinkText, Uri.parse(getContext().getString(R.string.Link_DeutschlandCardRegistration)), this::onLinkClicked));
        ViewUtils.setClickableTextSpans(registerTv, registerText, links);

        cardNumberTil = view.findViewById(R.id.link_dc_number_til);
        birthdayTil = view.findViewById(R.id.link_dc_birthday_til);
        zipCodeTil = view.findViewById(R.id.link_dc_zipcode_til);

        ViewUtils.getEditText(cardNumberTil).setOnFocusChangeListener(this);
        ViewUtils.getEditText(birthdayTil).setOnFocusChangeListener(this);
        EditText editText = birthdayTil.getEditText();
        // The DateFormatter text watcher is attached only when the layout has an EditText; the
        // other fields call ViewUtils.getEditText without this check.
        if (editText != null) {
            ViewUtils.getEditText(birthdayTil).addTextChangedListener(new DateFormatter(editText));
        }
        ViewUtils.getEditText(zipCodeTil).setOnFocusChangeListener(this);
        ViewUtils.getEditText(zipCodeTil).setOnEditorActionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen records it again.
        analyticsManager.trackScreen(Page.PROFILE_DEUTSCHLAND_CARD_REGISTRATION);
    }

    /**
     * Maps an EditText id to its TextInputLayout, or returns null for any other id; callers must
     * handle the null.
     */
    private TextInputLayout getLayoutForExitText(@IdRes int editTextId) {
        if (editTextId == R.id.link_dc_number_et) {
            return cardNumberTil;
        } else if (editTextId == R.id.link_dc_birthday_til_et) {
            return birthdayTil;
        } else if (editTextId == R.id.link_dc_zipcode_til_et) {
            return zipCodeTil;
        }
        return null;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            final TextInputLayout exitTil = getLayoutForExitText(v.getId());
            if (exitTil != null) {
                // check receives the layout id, which is what validate compares against. When
                // check returns false, the whole form goes through onRegistrationClicked and false
                // is returned. Every other case returns true.
                if (!cardValidator.check(exitTil.getId())) {
                    onRegistrationClicked();
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Validation runs only when focus leaves a field; each EditText id is translated to its
        // layout id before check.
        if (hasFocus) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.link_dc_birthday_til_et) {
            cardValidator.check(R.id.link_dc_birthday_til);
        } else if (viewId == R.id.link_dc_number_et) {
            cardValidator.check(R.id.link_dc_number_til);
        } else if (viewId == R.id.link_dc_zipcode_til_et) {
            cardValidator.check(R.id.link_dc_zipcode_til);
        }

    }

    @Override
    public void clear(@IdRes int viewId) {
        // Clearing means showing a null error, which removes the message and also hides the OK
        // checkbox.
        showError(viewId, null);
    }

    @Override
    public void showError(@IdRes int viewId, @Nullable String errorMessage) {
        // Any error, including the null one from clear, hides the OK checkbox; ids other than the
        // three layouts are ignored.
        if (viewId == R.id.link_dc_zipcode_til) {
            zipCodeTil.setError(errorMessage);
            ViewUtils.showOkCheckbox(zipCodeTil, false);
        } else if (viewId == R.id.link_dc_birthday_til) {
            birthdayTil.setError(errorMessage);
            ViewUtils.showOkCheckbox(birthdayTil, false);
        } else if (viewId == R.id.link_dc_number_til) {
            cardNumberTil.setError(errorMessage);
            ViewUtils.showOkCheckbox(cardNumberTil, false);
        }
    }

    @Override
    public void showSuccess(@IdRes int viewId) {
        // Only turns the OK checkbox on and leaves the error text untouched.
        if (viewId == R.id.link_dc_zipcode_til) {
            ViewUtils.showOkCheckbox(zipCodeTil, true);
        } else if (viewId == R.id.link_dc_birthday_til) {
            ViewUtils.showOkCheckbox(birthdayTil, true);
        } else if (viewId == R.id.link_dc_number_til) {
            ViewUtils.showOkCheckbox(cardNumberTil, true);
        }
    }

    private class DeutschlandCardValidator extends Validator {
        // DeutschlandCardValidator Constants
        static final String BIRTHDAY_FORMAT = "dd.MM.uuuu";
        /**
         * STRICT resolving with uuuu rejects impossible dates: 31.02.1990 and 29.02.2001 fail,
         * while 29.02.2000 parses. dd and MM each need two digits, so 1.2.1990 also fails.
         */
        final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern(BIRTHDAY_FORMAT, Locale.GERMANY)
                .withResolverStyle(ResolverStyle.STRICT);
        static final int LENGTH_DEUTSCHLAND_CARD_ID = 10;
        /**
         * The zip code needs at least four characters, all of them digits, with no upper limit:
         * 1234 and 12345 pass, while 123 and 12a4 fail.
         */
        static final int LENGTH_ZIP_CODE = 4;

        DeutschlandCardValidator(final ValidationView validationView) {
            super(validationView);
        }

        @Nullable
        @Override
        protected String validate(@IdRes int viewId) {
            // A null answer means the field is valid; any other value is the error message to
            // show.
            String answer = null;
            if (viewId == R.id.link_dc_birthday_til) {
                try {
                    // The parsed date is thrown away; only whether parsing throws matters.
                    LocalDate.parse(ViewUtils.getInputText(birthdayTil), FORMATTER);
                } catch (DateTimeParseException e) {
                    answer = getString(R.string.Error_BirthdayNotValid);
                }
            } else if (viewId == R.id.link_dc_zipcode_til) {
                String zipCode = ViewUtils.getInputText(zipCodeTil);
                // Empty input fails on the length test.
                if ((zipCode.length() < LENGTH_ZIP_CODE || !TextUtils.isDigitsOnly(zipCode))) {
                    answer = getString(R.string.UserInputValidation_ErrorMessage_InvalidZipCode);
                }
            } else if (viewId == R.id.link_dc_number_til) {
                String number = ViewUtils.getInputText(cardNumberTil);
                if (!TextUtils.isDigitsOnly(number)) {
                    answer = getString(R.string.UserInputValidation_ErrorMessage_NotNumeric);
                }
                // The length test runs after the digit test and overwrites its message, so 12ab
                // gets the length message. Only a ten-character value with non-digits gets the
                // not-numeric message.
                if (number.length() != LENGTH_DEUTSCHLAND_CARD_ID) {
                    answer = getString(R.string.UserInputValidation_ErrorMessage_InvalidLength, LENGTH_DEUTSCHLAND_CARD_ID);
                }
            }
            return answer;
        }
    }

    private void onRegistrationClicked() {
        // All three fields are checked together, and a true result from check stops the submit.
        if (cardValidator.check(R.id.link_dc_birthday_til, R.id.link_dc_number_til, R.id.link_dc_zipcode_til)) {
            return;
        }
        // Stops when there is no activity, since hiding the keyboard below needs it.
        if (getActivity() == null) {
            return;
        }

        String cardNumber = ViewUtils.getInputText(cardNumberTil);
        // Parsing again is safe only because validate accepted the same text with the same
        // formatter.
        LocalDate birthDate = LocalDate.parse(ViewUtils.getInputText(birthdayTil), cardValidator.FORMATTER);
        String zip = ViewUtils.getInputText(zipCodeTil);
        CoreUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
        // Hands the values to the host, which decides what happens next.
        registrationListener.onCardRegistration(cardNumber, birthDate, zip);
    }

    private void onLinkClicked(final Uri link) {
        // Opens the registration URL in any app that handles ACTION_VIEW for it.
        Intent linkIntent = new Intent(Intent.ACTION_VIEW);
        linkIntent.setData(link);
        startActivity(linkIntent);
    }
}
