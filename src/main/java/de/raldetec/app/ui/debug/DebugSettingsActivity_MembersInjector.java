/*
 * Sets the globalPreferences field of a DebugSettingsActivity. injectMembers asks the provider for
 * a value on each call and passes it to the static setter, which can also be used directly with a
 * value at hand.
 */
package de.raldetec.app.ui.debug;

import dagger.MembersInjector;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import javax.inject.Provider;

public final class DebugSettingsActivity_MembersInjector implements MembersInjector<DebugSettingsActivity> {
  private final Provider<GlobalPreferencesDataSource> globalPreferencesProvider;

  public DebugSettingsActivity_MembersInjector(Provider<GlobalPreferencesDataSource> globalPreferencesProvider) {
    this.globalPreferencesProvider = globalPreferencesProvider;
  }

  /**
   * Static factory, the same as calling the constructor.
   */
  public static MembersInjector<DebugSettingsActivity> create(Provider<GlobalPreferencesDataSource> globalPreferencesProvider) {
    return new DebugSettingsActivity_MembersInjector(globalPreferencesProvider);
  }

  @Override
  public void injectMembers(DebugSettingsActivity instance) {
    injectGlobalPreferences(instance, globalPreferencesProvider.get());
  }

  public static void injectGlobalPreferences(DebugSettingsActivity instance, GlobalPreferencesDataSource globalPreferences) {
    instance.globalPreferences = globalPreferences;
  }
}
