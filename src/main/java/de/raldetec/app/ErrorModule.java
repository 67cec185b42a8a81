/*
 * Dagger module supplying the ErrorDataSource as an ErrorRepository. It is built from the context
 * captured at construction plus the injected settings and user data sources, with one instance per
 * singleton-scoped component.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import javax.inject.Singleton;

@Module
public class ErrorModule {
    private final Context context;

    public ErrorModule(Context context) {
        this.context = context;
    }

    @Singleton
    @Provides
    ErrorDataSource provideErrorDataSource(SettingsDataSource settingsDataSource, UserDataSource userDataSource) {
        return new ErrorRepository(context, settingsDataSource, userDataSource);
    }
}
