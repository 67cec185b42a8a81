/*
 * Dagger module exposing the ShopIconSource passed in at construction; it returns that same
 * instance on every call and never calls its init.
 */
package de.raldetec.app.data.shop;

import dagger.Module;
import dagger.Provides;

import de.raldetec.ui.ApplicationScope;

@Module
public class ShopHelperModule {

    private final ShopIconSource shopIconSource;

    public ShopHelperModule(ShopIconSource shopIconSource) {
        this.shopIconSource = shopIconSource;
    }

    @Provides
    @ApplicationScope
    ShopIconSource provideShopIconSource() {
        return shopIconSource;
    }

}
