/*
 * Account activation screen. onCreate injects the data sources, and onViewCreated binds the
 * loading indicator and the not-activated hint and wires the check button. checkActivation fetches
 * the user again. On success it runs onActivated, which may track REGISTRATION_STEP4 and then
 * opens the main overview. On failure it shows the hint, sends the user to the login or passes the
 * error on, checked in that order.
 */
package de.raldetec.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.registration.RegistrationActivity;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.LoginState;

import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Asks the user to confirm the account by the link in the e-mail, then checks with the backend that it is activated.
 */
public class ActivationFragment extends BaseFragment {

    @Inject
    UserDataSource userDataSource;
    @Inject
    SettingsDataSource settingsDataSource;
    @Inject
    GenussPreferencesDataSource genussPreferencesManager;

    private View loadingIndicator;
    private View notActivatedHint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_activation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        notActivatedHint = view.findViewById(R.id.activation_not_activated);
        // opened at this step by a login or a check that found the account not activated (the sign-up form leads here within its activity)
        if (requireActivity().getIntent().getSerializableExtra(RegistrationActivity.EXTRA_STEP) == RegistrationActivity.RegistrationStep.ACTIVATION) {
            notActivatedHint.setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.activation_btn_check).setOnClickListener(v -> checkActivation());
    }

    private void checkActivation() {
        loadingIndicator.setVisibility(View.VISIBLE);
        // The hint is hidden at each start and shown again only by the NOT_ACTIVATED branch, so an
        // old hint never sits beside a new result.
        notActivatedHint.setVisibility(View.GONE);
        // Results are observed on the main thread because both handlers touch views, and doFinally
        // hides the indicator after success and failure alike.
        observeAuthentication(userDataSource.fetchUser(false)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loadingIndicator.setVisibility(View.GONE))
                .subscribe(user -> onActivated(), throwable -> {
                    // blockingFirst waits on the main thread until the login state emits. The
                    // state is checked before the exception type, so NOT_ACTIVATED shows the hint
                    // even when the error is a logged-out one.
                    if (userDataSource.observeCurrentLoginState().blockingFirst() == LoginState.NOT_ACTIVATED) {
                        notActivatedHint.setVisibility(View.VISIBLE);
                    } else if (throwable instanceof AuthenticationException && ((AuthenticationException) throwable).isLoggedOut()) {
                        // after the sign-up or a login refused as not activated no account is logged in: log in with it
                        startActivity(new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(requireContext(), R.string.scheme_login)));
                        requireActivity().finish();
                    } else {
                        // Any other failure goes to the shared errorDataSource.
                        errorDataSource.errorOccurred(throwable);
                    }
                }));
    }

    private void onActivated() {
        // The flag is cleared before tracking, so the screen is reported once even if onActivated
        // runs again later.
        if (genussPreferencesManager.getTrackRegistrationStep4()) {
            genussPreferencesManager.setTrackRegistrationStep4(false);
            getBaseActivity().analyticsManager.trackScreen(Page.REGISTRATION_STEP4);
        }
        startActivity(new Intent(Intent.ACTION_VIEW, UriGenerator.buildUri(requireContext(), R.string.scheme_main_overview)));
        // Finishing removes this screen, so going back from the overview does not return to it.
        requireActivity().finish();
    }
}
