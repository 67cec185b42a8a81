/*
 * Builds the navigation component from a required NavigationModule: callers get a Builder, supply
 * the module, then call build. Each getNavigationRouter call asks the module for a new router
 * through the factory's null-checked static method and does not keep one.
 */
package de.raldetec.app.navigation.ui;

import dagger.internal.Preconditions;

import de.raldetec.app.navigation.NavigationRouter;

public final class DaggerNavigationComponent implements NavigationComponent {
    private final NavigationModule navigationModule;

    private DaggerNavigationComponent(Builder builder) {
        this.navigationModule = builder.navigationModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public NavigationRouter getNavigationRouter() {
        return NavigationModule_ProvideNavigationRouterFactory.proxyProvideNavigationRouter(navigationModule);
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private Builder() {
        }

        public Builder navigationModule(NavigationModule navigationModule) {
            // Rejects null here, so a missing module fails where it is passed in and not later at
            // build time.
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public NavigationComponent build() {
            Preconditions.checkBuilderRequirement(navigationModule, NavigationModule.class);
            return new DaggerNavigationComponent(this);
        }
    }
}
