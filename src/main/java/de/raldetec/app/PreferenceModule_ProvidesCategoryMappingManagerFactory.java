/*
 * Dagger factory for CategoryMappingDataSource. It holds only the module because the provider
 * method takes no arguments. Each get() delegates to the static proxy, which null-checks the
 * result.
 */
package de.raldetec.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.raldetec.data.product.CategoryMappingDataSource;

/**
 * With no Provider fields, create needs only the module instance.
 */
public final class PreferenceModule_ProvidesCategoryMappingManagerFactory implements Factory<CategoryMappingDataSource> {
  private final PreferenceModule module;

  public PreferenceModule_ProvidesCategoryMappingManagerFactory(PreferenceModule module) {
    this.module = module;
  }

  @Override
  public CategoryMappingDataSource get() {
    // Each call builds a new CategoryMappingManager through the module.
    return proxyProvidesCategoryMappingManager(module);
  }

  public static PreferenceModule_ProvidesCategoryMappingManagerFactory create(
      PreferenceModule module) {
    return new PreferenceModule_ProvidesCategoryMappingManagerFactory(module);
  }

  public static CategoryMappingDataSource proxyProvidesCategoryMappingManager(
      PreferenceModule instance) {
    return Preconditions.checkNotNull(
        instance.providesCategoryMappingManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
