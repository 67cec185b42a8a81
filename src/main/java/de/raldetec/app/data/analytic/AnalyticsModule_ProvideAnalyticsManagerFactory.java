/*
 * Dagger factory that produces the AnalyticsManager by calling
 * AnalyticsModule.provideAnalyticsManager. It feeds that method a context and a global-data source
 * drawn from its two providers.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.atiGlobalDataSourceProvider = atiGlobalDataSourceProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Each call pulls fresh values from both providers and runs the module method again. This
    // factory keeps no cached result.
    return proxyProvideAnalyticsManager(module, contextProvider.get(), atiGlobalDataSourceProvider.get());
  }

  /**
   * Static entry point that only wraps the module and providers in a new factory.
   */
  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<ATIGlobalDataSource> atiGlobalDataSourceProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, contextProvider, atiGlobalDataSourceProvider);
  }

  public static AnalyticsManager proxyProvideAnalyticsManager(AnalyticsModule instance,
      Context context, ATIGlobalDataSource atiGlobalDataSource) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideAnalyticsManager(context, atiGlobalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
