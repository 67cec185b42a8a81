/*
 * Hosts the DeutschlandCard flow and switches between the link-card and card-detail fragments as
 * the presenter decides from the stored user. The presenter is created in onCreate, started in
 * onStart and stopped in onDestroy. The child fragments reach it through the
 * OnDeutschlandCardRegistrationListener methods, which forward card linking and unlinking. The
 * presenter calls back into the View methods to swap fragments, show a snackbar and toggle the
 * progress bar.
 */
package de.raldetec.app.ui.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.util.UriGenerator;
import de.raldetec.util.LogUtil;

import org.threeten.bp.LocalDate;

public class DeutschlandCardActivity extends BaseActivity implements DeutschlandCardContract.View, OnDeutschlandCardRegistrationListener {
    private DeutschlandCardContract.Presenter presenter;
    private Fragment fragment;
    private View progressBar;

    /**
     * Returns a VIEW intent on a URI built by UriGenerator from the scheme resource, so the target
     * is found through intent filters rather than named directly.
     */
    public static Intent getActivityIntent(Context context) {
        Uri uri = UriGenerator.buildUriWithIds(context, R.string.scheme_deutschland_card);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        progressBar = findViewById(R.id.loading_indicator);
        // sdk comes from BaseActivity; the presenter injects its own data sources in its
        // constructor.
        presenter = new DeutschlandCardPresenter(sdk, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onCreate();
    }

    @Override
    public void onDestroy() {
        // Called before super so the presenter is marked detached and its subscriptions disposed
        // before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLinkDeutschlandCard() {
        showFragment(LinkDeutschlandCardFragment.class);
    }

    @Override
    public void showDeutschlandCardDetail() {
        showFragment(DeutschlandCardFragment.class);
    }

    @Override
    public void onRegistrationFailed() {
        Snackbar.make(findViewById(R.id.content), R.string.DeutschlandCardRegistration_RegistrationFailedAlert_Title, Snackbar.LENGTH_SHORT).show();
        setIsLoading(false);
    }

    @Override
    public void showDeregisterSuccess() {
        // The presenter calls this after a successful link and user refresh, hence the
        // registration-success message.
        Snackbar.make(findViewById(R.id.content), R.string.DeutschlandCardRegistration_RegistrationSuccessAlert_Title, Snackbar.LENGTH_SHORT).show();
        setIsLoading(false);
    }

    @Override
    public void onCardRegistration(String deutschlandCardNumber, LocalDate birthdate, String expiryDate) {
        presenter.linkDeutschlandCard(deutschlandCardNumber, birthdate, expiryDate);
    }

    @Override
    public void onCardDeregistration(int cardPointId) {
        presenter.unlinkDeutschlandCard(cardPointId);
    }

    @SuppressWarnings("squid:S1166")
    private void showFragment(Class<? extends Fragment> fragmentClass) {
        // No transaction is committed once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // The class name doubles as the fragment tag, so an existing instance of the same class is
        // reused instead of created anew.
        fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());

        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                LogUtil.logException(DeutschlandCardActivity.class, new RuntimeException("cannot instantiate fragment: " + fragmentClass.getName(), e));
            }
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, fragmentClass.getName()).commit();
    }

    @Override
    public void setIsLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
