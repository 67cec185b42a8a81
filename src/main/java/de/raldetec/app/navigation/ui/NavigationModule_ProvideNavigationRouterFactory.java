/*
 * Wraps NavigationModule's router method as a Factory. Both get and the static proxy call the
 * module, and a null result becomes an exception with a fixed message.
 */
package de.raldetec.app.navigation.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.app.navigation.NavigationRouter;

public final class NavigationModule_ProvideNavigationRouterFactory implements Factory<NavigationRouter> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigationRouterFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationRouter get() {
    return proxyProvideNavigationRouter(module);
  }

  public static NavigationModule_ProvideNavigationRouterFactory create(NavigationModule module) {
    return new NavigationModule_ProvideNavigationRouterFactory(module);
  }

  /**
   * Static, so the component can reach the module without creating a factory, as
   * DaggerNavigationComponent does.
   */
  public static NavigationRouter proxyProvideNavigationRouter(NavigationModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigationRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
