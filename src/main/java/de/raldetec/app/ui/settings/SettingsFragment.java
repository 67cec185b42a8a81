/*
 * Settings screen that shows the app build number and version name, an analytics tracking switch,
 * and links to legal, help and open-source licence pages. Dependencies are field-injected in
 * onCreate, so they are ready before onCreateView reads the stored tracking preference. Toggling
 * the switch updates both the analytics manager and the saved preference, keeping the two in step.
 * Screen tracking on resume happens only for one brand, and the styling of the licence screen
 * depends on a feature flag.
 */
package de.raldetec.app.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.WebviewActivity;
import de.raldetec.app.ui.debug.DebugSettingsActivity;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.AppBrand;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.util.CoreUtils;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment {

	/**
	 * Holds the tracking switch state; it is read to set the switch and written on every toggle.
	 */
	@Inject
	GlobalPreferencesDataSource globalPreferencesManager;

	/**
	 * Supplies the app brand and feature flags that choose screen tracking and licence styling.
	 */
	@Inject
	SettingsDataSource settingsDataSource;

	@Inject
	protected AnalyticsManager analyticsManager;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before onCreateView, which uses the injected preference source; calling super
		// first lets the base class finish its own setup.
		BaseApplication.getDataComponent().inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_settings, container, false);

		((TextView) view.findViewById(R.id.build)).setText(String.valueOf(CoreUtils.getAppVersionCode(getContext())));
		((TextView) view.findViewById(R.id.version)).setText(CoreUtils.getAppVersionName(getContext()));

		// The saved value is applied before the listener is attached, so restoring it does not
		// call onTrackingSwitched and save the same value again.
		final SwitchCompat tracking = view.findViewById(R.id.tracking);
		tracking.setChecked(globalPreferencesManager.getEnableTracking());
		tracking.setOnCheckedChangeListener(this::onTrackingSwitched);

		((TextView) view.findViewById(R.id.open_source_licences)).setOnClickListener(v -> clickOnOpenSource());

		// Each row opens the web view activity on a fixed page, and getContext() is read at click
		// time.
		view.findViewById(R.id.terms).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.TERMS)));
		view.findViewById(R.id.privacy).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.PRIVACY)));
		view.findViewById(R.id.faq).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.FAQ)));

		// Same pattern as above, but for the payment-specific terms, privacy and help pages.
		view.findViewById(R.id.terms_payment).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_TERMS)));
		view.findViewById(R.id.privacy_payment).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PRIVACY)));
		view.findViewById(R.id.faq_payment).setOnClickListener(v -> startActivity(WebviewActivity.getStartIntent(getContext(), WebviewActivity.WebviewPage.PAYMENT_FAQ)));

		return view;
	}

	private void startDebugSettings(final View view) {
		startActivity(new Intent(getActivity(), DebugSettingsActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();

		// Only the GENUSS brand records a settings screen view, and it does so on each resume, not
		// just on first display.
		if (settingsDataSource.getAppBrand() == AppBrand.GENUSS) {
			analyticsManager.trackScreen(Page.SETTINGS);
		}
	}

	private void onTrackingSwitched(CompoundButton buttonView, boolean isChecked) {

		// Analytics is switched first, then the choice is stored, so the next onCreateView
		// restores the switch to the state the user left.
		analyticsManager.setEnabled(isChecked);
		globalPreferencesManager.setEnableTracking(isChecked);
	}

	private void clickOnOpenSource() {
		LibsBuilder builder = new LibsBuilder();
		// Without the flag the licence activity gets the light style and a transparent light
		// theme; with the flag, the library's defaults stay.
		if (!settingsDataSource.isFeatureSupported(Feature.DARK_UP_BUTTON_CHECKOUT)) {
			builder.withActivityStyle(Libs.ActivityStyle.LIGHT)
				.withActivityTheme(R.style.Theme_Raldetec_Transparent_Light);
		}
		// All R.string fields are passed so the library can look up library entries kept as string
		// resources; the two named libraries are added to its list, and the activity starts from
		// the attached activity.
		builder.withActivityTitle(getString(R.string.Settings_OpenSourceLicences))
			.withFields(R.string.class.getFields())
			.withAboutIconShown(true)
			.withAboutVersionShown(true)
			.withLibraries(getString(R.string.library_rxjava_libraryName), getString(R.string.library_Retrofit_libraryName))
			.start(requireActivity());
	}
}
