/*
 * Interface for app settings: it answers whether a feature is available and which brand the
 * running app belongs to.
 */
package de.raldetec.data.settings;

public interface SettingsDataSource {
	boolean isFeatureSupported(Feature feature);

	AppBrand getAppBrand();
}
