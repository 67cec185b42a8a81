/*
 * Answers settings queries from the Android Context: feature flags come from boolean resources,
 * and the brand comes from substrings of the package name.
 */
package de.raldetec.data.settings;

import android.content.Context;

public class SettingsRepository implements SettingsDataSource {
	private static final String APP_PACKAGE_VPMARKTKAUF = "vpmarktkauf";
	private static final String APP_PACKAGE_VPEDEKA = "vpedeka";
	private final Context context;

	public SettingsRepository(Context context) {
		this.context = context;
	}

	@Override
	public boolean isFeatureSupported(Feature feature) {
		// Throws Resources.NotFoundException if the feature's resource id is not defined.
		return context.getResources().getBoolean(feature.getFeatureId());
	}

	@Override
	public AppBrand getAppBrand() {
		String packageName = context.getPackageName();

		// The checks run in order, so a package name containing both substrings maps to the first
		// brand; if it contains neither, GENUSS is returned.
		if (packageName.contains(APP_PACKAGE_VPMARKTKAUF)) {
			return AppBrand.MARKTKAUF;
		}
		if (packageName.contains(APP_PACKAGE_VPEDEKA)) {
			return AppBrand.RALDETEC;
		}
		return AppBrand.GENUSS;
	}
}
