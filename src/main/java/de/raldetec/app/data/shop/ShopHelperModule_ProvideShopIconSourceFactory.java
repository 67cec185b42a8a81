/*
 * Dagger factory that asks a ShopHelperModule for its ShopIconSource on every get; caching for the
 * application scope is left to whatever wraps the factory. A null result fails at once with a
 * NullPointerException that carries the given message.
 */
package de.raldetec.app.data.shop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopHelperModule_ProvideShopIconSourceFactory implements Factory<ShopIconSource> {
    private final ShopHelperModule module;

    public ShopHelperModule_ProvideShopIconSourceFactory(ShopHelperModule module) {
        this.module = module;
    }

    @Override
    public ShopIconSource get() {
        return proxyProvideShopIconSource(module);
    }

    public static ShopHelperModule_ProvideShopIconSourceFactory create(ShopHelperModule module) {
        return new ShopHelperModule_ProvideShopIconSourceFactory(module);
    }

    /**
     * This static form lets a caller that already holds the module get the source without creating
     * a factory.
     */
    public static ShopIconSource proxyProvideShopIconSource(ShopHelperModule instance) {
        return Preconditions.checkNotNull(instance.provideShopIconSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
