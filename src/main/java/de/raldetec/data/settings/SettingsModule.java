/*
 * Dagger module that binds SettingsDataSource to a SettingsRepository built on the injected
 * Context, scoped as a singleton.
 */
package de.raldetec.data.settings;

import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class SettingsModule {
	@Provides
	@Singleton
	SettingsDataSource provideSettingsDataSource(Context context) {
		return new SettingsRepository(context);
	}
}
