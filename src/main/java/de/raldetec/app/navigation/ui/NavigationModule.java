/*
 * Supplies the navigation router for injection by building a UiRouter from the stored resources
 * and loading it with the stored default routes factory.
 */
package de.raldetec.app.navigation.ui;

import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.navigation.NavigationRouter;
import de.raldetec.app.navigation.UiRouter;

@Module
public class NavigationModule {

    private final DefaultRoutesFactory factory;
    private final Resources resources;

    public NavigationModule(DefaultRoutesFactory factory, Resources resources) {
        this.factory = factory;
        this.resources = resources;
    }

    @Provides
    NavigationRouter provideNavigationRouter() {
        UiRouter router = new UiRouter(resources);
        router.set(factory);
        return router;
    }
}
