/*
 * Runs the sign-up in three steps, with the step on screen kept in currentStep: a first fragment,
 * the registration form built into the layout, and then the ActivationFragment. onCreate takes the
 * step from the saved state, then from the start intent, and falls back to the first step.
 * showStep makes the switch and reports the step's page to the presenter. The register button
 * checks every field before it calls sdk.registerUser. On success it stores two preference flags
 * and moves on to activation; an e-mail already in use shows on the e-mail field, and any other
 * error goes to errorDataSource.
 */
package de.raldetec.app.ui.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.ActivationFragment;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.CloseType;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Salutation;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The sign-up: the Valuephone notice, the form that registers the user, then the account activation.
 */
public class RegistrationActivity extends BaseActivity implements ValuephoneFragment.Listener, RegistrationContract.View {

    /**
     * The same key carries the step in the start intent and in the saved instance state, so
     * onCreate reads both with it.
     */
    public static final String EXTRA_STEP = "EXTRA_REGISTRATION_STEP";

    /**
     * Constants are listed in flow order, and each one holds the analytics page that is tracked
     * whenever that step is shown.
     */
    public enum RegistrationStep {
        VALUEPHONE(Page.REGISTRATION_STEP0),
        FORM1(Page.REGISTRATION_STEP1),
        ACTIVATION(Page.REGISTRATION_STEP3);

        /**
         * Passed to presenter.trackScreen by showStep.
         */
        final Page page;

        RegistrationStep(Page page) {
            this.page = page;
        }
    }

    @Inject
    GenussPreferencesDataSource genussPreferencesManager;
    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;
    @Inject
    SettingsDataSource settingsDataSource;

    private RegistrationContract.Presenter presenter;
    private SalutationView salutationView;
    private TextInputLayout firstNameTil;
    private TextInputLayout lastNameTil;
    private TextInputLayout emailTil;
    private TextInputLayout passwordTil;
    private RegistrationCheckBox conditions;
    private View loadingIndicator;
    /**
     * Null until the first showStep call, and written to the saved state so that a recreated
     * activity comes back on the same step.
     */
    private RegistrationStep currentStep;

    /**
     * An enum is Serializable, so the step travels as a serializable extra and is cast back in
     * onCreate.
     */
    public static Intent getStartIntent(Context context, RegistrationStep step) {
        return new Intent(context, RegistrationActivity.class).putExtra(EXTRA_STEP, step);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected preference and settings fields are only usable after this call.
        BaseApplication.getDataComponent().inject(this);
        setContentView(R.layout.activity_user_registration);
        setCloseType(CloseType.CLOSE);

        // The presenter must exist before showStep runs further down, because showStep calls
        // trackScreen on it.
        presenter = new RegistrationPresenter(this);
        presenter.onCreate();

        salutationView = findViewById(R.id.registration_salutation);
        firstNameTil = findViewById(R.id.registration_firstname_til);
        lastNameTil = findViewById(R.id.registration_lastname_til);
        emailTil = findViewById(R.id.registration_email_til);
        passwordTil = findViewById(R.id.registration_password_til);
        conditions = findViewById(R.id.registration_conditions);
        conditions.setLinksText(getString(R.string.UserRegistration_Conditions), Collections.emptyList());
        loadingIndicator = findViewById(R.id.loading_indicator);
        findViewById(R.id.registration_btn_register).setOnClickListener(v -> onRegisterClicked());

        // The saved state wins over the intent: started on VALUEPHONE, moved to FORM1 and then
        // rotated, the activity restores FORM1; with neither present it starts on VALUEPHONE.
        RegistrationStep step = savedInstanceState != null ? (RegistrationStep) savedInstanceState.getSerializable(EXTRA_STEP) : null;
        if (step == null) {
            step = (RegistrationStep) getIntent().getSerializableExtra(EXTRA_STEP);
        }
        showStep(step == null ? RegistrationStep.VALUEPHONE : step);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_STEP, currentStep);
    }

    /**
     * FORM1 lives in the layout, and every other step is a fragment in the container; replace
     * keeps at most one fragment there, and a recreated activity swaps the restored fragment for a
     * new one.
     */
    private void showStep(RegistrationStep step) {
        currentStep = step;
        findViewById(R.id.registration_form).setVisibility(step == RegistrationStep.FORM1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.registration_container).setVisibility(step == RegistrationStep.FORM1 ? View.GONE : View.VISIBLE);
        if (step != RegistrationStep.FORM1) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.registration_container,
                            step == RegistrationStep.ACTIVATION ? new ActivationFragment() : new ValuephoneFragment())
                    .commit();
        }
        // Tracked on each call, so it also fires again after recreation.
        presenter.trackScreen(step.page);
    }

    @Override
    public void onShowLogin() {
        // Finishing removes the registration from the back stack once the login screen opens.
        startActivity(SubActivity.getNavigationIntent(this, R.string.scheme_login_without_clear));
        finish();
    }

    @Override
    public void onUserNeedsAccount() {
        showStep(RegistrationStep.FORM1);
    }

    /**
     * Each check runs before the early return, with &= rather than &&, so every error appears at
     * once: an empty first name together with a bad e-mail marks both fields.
     */
    private void onRegisterClicked() {
        final Salutation salutation = salutationView.getSalutation();
        // The trimmed e-mail is both validated and sent, while the password, unlike the name
        // fields, is sent untrimmed.
        final String email = ViewUtils.getInputText(emailTil).trim();
        salutationView.setError(salutation == Salutation.UNKNOWN ? getString(R.string.Registration_Error_Salutation) : null);
        boolean valid = salutation != Salutation.UNKNOWN;
        valid &= checkRequired(firstNameTil);
        valid &= checkRequired(lastNameTil);
        valid &= checkRequired(passwordTil);
        emailTil.setError(Patterns.EMAIL_ADDRESS.matcher(email).matches() ? null : getString(R.string.Login_Error_InvalidEmail));
        // The pattern result is read back from the field's error, which is null only when the
        // address matched.
        valid &= emailTil.getError() == null;
        conditions.setError(!conditions.isChecked());
        valid &= conditions.isChecked();
        if (!valid) {
            return;
        }

        // Stays visible until one of the two callbacks hides it.
        loadingIndicator.setVisibility(View.VISIBLE);
        sdk.registerUser(salutation, ViewUtils.getInputText(firstNameTil).trim(), ViewUtils.getInputText(lastNameTil).trim(),
                email, ViewUtils.getInputText(passwordTil), new Callback<Void>() {
                    @Override
                    public void onSuccess(Void nothing) {
                        loadingIndicator.setVisibility(View.GONE);
                        globalPreferencesDataSource.setDsgvoPrivacyAccepted(true);
                        genussPreferencesManager.setTrackRegistrationStep4(true);
                        showStep(RegistrationStep.ACTIVATION);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        loadingIndicator.setVisibility(View.GONE);
                        // Only an AuthenticationException flagged as e-mail in use is shown
                        // inline; every other failure is handed on to errorDataSource.
                        if (throwable instanceof AuthenticationException && ((AuthenticationException) throwable).isEmailInUse()) {
                            emailTil.setError(getString(R.string.Registration_Error_EmailInUse));
                        } else {
                            errorDataSource.errorOccurred(throwable);
                        }
                    }
                });
    }

    /**
     * Text made only of whitespace counts as empty, and a filled field has its earlier error
     * cleared.
     */
    private boolean checkRequired(TextInputLayout inputLayout) {
        final boolean filled = !TextUtils.isEmpty(ViewUtils.getInputText(inputLayout).trim());
        inputLayout.setError(filled ? null : getString(R.string.Registration_Error_Required));
        return filled;
    }
}
