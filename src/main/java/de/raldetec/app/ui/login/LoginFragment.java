/*
 * Checks the e-mail and password fields, hands valid input to a LoginPresenter and reacts to its
 * outcome. Injection in onCreate must come first, because onViewCreated builds the presenter with
 * the injected user data source. On success the activity finishes, first opening the overview when
 * the intent host is scheme_login. An account not yet activated opens the activation step of
 * registration, and invalid credentials appear on the password field.
 */
package de.raldetec.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.app.util.ViewUtils;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.util.CoreUtils;

import javax.inject.Inject;

/**
 * The login with e-mail address and password (hosts {@code scheme_login} and {@code scheme_login_without_clear}).
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {

    @Inject
    UserDataSource userDataSource;
    @Inject
    SettingsDataSource settingsDataSource;

    private LoginContract.Presenter presenter;
    private TextInputLayout emailTil;
    private TextInputLayout passwordTil;
    private View loadingIndicator;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new LoginPresenter(this, userDataSource);
        emailTil = view.findViewById(R.id.login_email_til);
        passwordTil = view.findViewById(R.id.login_password_til);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        view.findViewById(R.id.login_btn).setOnClickListener(v -> onLoginClicked());
        view.findViewById(R.id.login_forgot_password).setOnClickListener(v ->
                startActivity(WebviewActivity.getStartIntent(requireContext(), WebviewActivity.WebviewPage.FORGOT_PASSWORD)));
        view.findViewById(R.id.login_register).setOnClickListener(v ->
                startActivity(RegistrationActivity.getStartIntent(requireContext(), RegistrationActivity.RegistrationStep.FORM1)));
        presenter.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so each return to the screen counts again.
        presenter.trackScreen(Page.LOGIN);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created only in onViewCreated, so a fragment destroyed before its view
        // was made has none.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void onLoginClicked() {
        // Only the e-mail is trimmed; the password is passed on exactly as typed, spaces included.
        final String email = ViewUtils.getInputText(emailTil).trim();
        final String password = ViewUtils.getInputText(passwordTil);
        // Both fields get their error set, or cleared with null, before the check, so two bad
        // inputs show both messages at once.
        emailTil.setError(Patterns.EMAIL_ADDRESS.matcher(email).matches() ? null : getString(R.string.Login_Error_InvalidEmail));
        passwordTil.setError(TextUtils.isEmpty(password) ? getString(R.string.Login_Error_EmptyPassword) : null);
        // The errors just set decide the outcome: the login runs only if neither field shows one.
        if (emailTil.getError() == null && passwordTil.getError() == null) {
            CoreUtils.hideKeyboard(getView(), getContext());
            presenter.login(email, password);
        }
    }

    @Override
    public void setIsLoading(boolean isLoading) {
        loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoginSuccess() {
        // The result can arrive after the fragment has left its activity, and then nothing is
        // done.
        if (getActivity() == null) {
            return;
        }
        // the login that cleared the task leads back to the overview, the other one to the screen that opened it
        if (TextUtils.equals(getString(R.string.scheme_login), getActivity().getIntent().getData().getHost())) {
            startActivity(new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(requireContext(), R.string.scheme_main_overview)));
        }
        getActivity().finish();
    }

    @Override
    public void showCredentialsInvalid() {
        // Shown on the password field; the e-mail field stays without an error because its format
        // already passed.
        passwordTil.setError(getString(R.string.Login_Error_CredentialsInvalid));
    }

    @Override
    public void showNotActivated() {
        // The login screen is not finished and stays beneath the activation step.
        startActivity(RegistrationActivity.getStartIntent(requireContext(), RegistrationActivity.RegistrationStep.ACTIVATION));
    }
}
