/*
 * Shows the signed-in user's account screen: name and email, a status badge, and buttons for
 * logout, editing account data and, when the feature is enabled, the DeutschlandCard screen. Two
 * sources fill the view independently. The locally observed user supplies the status badge once
 * the view exists. An asynchronous SDK call started in onActivityCreated supplies name and email.
 * Both result handlers check getView() because their results can arrive after the view is gone.
 */
package de.raldetec.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.DialogUtil;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.User;
import de.raldetec.sdk.UserData;
import de.raldetec.ui.MvPView;
import de.raldetec.util.LogUtil;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class AccountFragment extends BaseFragment implements MvPView {

    @Inject
    protected AnalyticsManager analyticsManager;
    @Inject
    UserDataSource userRepository;
    @Inject
    SettingsDataSource settingsDataSource;
    @Inject
    ErrorDataSource errorDataSource;

    private TextView btnDeutschlandCard;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onCreateView, because onCreateView already reads
        // settingsDataSource to decide on the DeutschlandCard button.
        BaseApplication.getDataComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);

        view.findViewById(R.id.logout).setOnClickListener((v) -> onLogoutClicked());
        view.findViewById(R.id.button_update_account).setOnClickListener((v) -> onUpdateAccount(v));

        btnDeutschlandCard = view.findViewById(R.id.button_deutschlandcard);
        // Without the feature the button is GONE, so it takes no layout space, and no click
        // listener is attached.
        if (settingsDataSource.isFeatureSupported(Feature.DEUTSCHLAND_CARD)) {
            btnDeutschlandCard.setVisibility(View.VISIBLE);
            btnDeutschlandCard.setOnClickListener((v) -> onDeutschlandCardClicked(v));
        } else {
            btnDeutschlandCard.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // userDataSource is inherited from BaseFragment. firstElement takes only the first emitted
        // user, so later status changes show only once the view is created again.
        userDataSource.observeUser()
                .firstElement()
                .map(dbUser -> dbUser.status)
                .subscribe(this::setSigilFor);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, so returning to this screen from another activity counts as
        // another view.
        analyticsManager.trackScreen(Page.PROFILE);
    }

    private void onLogoutClicked() {
        BaseActivity baseActivity = getBaseActivity();
        // requireNonNull throws if the fragment has no context when clicked. Logout runs only
        // after the user confirms, and the app is restarted through the host activity once logout
        // completes.
        baseActivity.showDialog(DialogUtil.getConfirmLogout(Objects.requireNonNull(getContext()), dialog -> userRepository.logout()
            .subscribe(baseActivity::restartApp)));
    }

    private void onDeutschlandCardClicked(View v) {
        startActivity(DeutschlandCardActivity.getActivityIntent(getContext()));
    }

    private void onUpdateAccount(View v) {
        startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.CHANGE_DATA));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // sdk comes from BaseFragment's injected fields. Success passes the possibly null data on;
        // an error goes to the shared error reporter and leaves name and email as they are.
        sdk.getUser(new Callback<UserData>() {
            @Override
            public void onSuccess(@Nullable UserData data) {
                AccountFragment.this.onUserDataResult(data);
            }

            @Override
            public void onError(Throwable error) {
                errorDataSource.errorOccurred(error);
            }
        });
    }

    private void onUserDataResult(@Nullable UserData data) {
        // Null data or a destroyed view means nothing is written. The name is first and last name
        // joined by one space.
        if (data != null && getView() != null) {
            ((TextView) getView().findViewById(R.id.email)).setText(data.email);
            ((TextView) getView().findViewById(R.id.name)).setText(String.format(Locale.GERMAN, "%s %s", data.firstName, data.lastName));
        }
    }

    private void setSigilFor(User.Status status) {
        if (getView() == null) {
            // no view available to show the badge in
            return;
        }

        // Stays 0 for any status other than the three listed. The default branch logs an
        // exception, and the 0 is still passed to setImageResource.
        int resId = 0;

        switch (status) {
            case BRONZE:
                resId = R.drawable.statusbadge_small_bronze;
                break;
            case SILVER:
                resId = R.drawable.statusbadge_small_silver;
                break;
            case GOLD:
                resId = R.drawable.statusbadge_small_gold;
                break;
            default:
                LogUtil.logException(AccountFragment.class, new IllegalArgumentException("no drawable for status " + String.valueOf(status)));
                break;
        }

        ((ImageView) getView().findViewById(R.id.sigil)).setImageResource(resId);
    }
}
