/*
 * Application-scoped Dagger subcomponent that fills the injected fields of the map fragment and
 * the shop detail activity from ShopHelperModule, whose only binding is the ShopIconSource.
 */
package de.raldetec.app.data.shop;

import dagger.Subcomponent;

import de.raldetec.app.ui.shops.MapFragment;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity;
import de.raldetec.ui.ApplicationScope;

@Subcomponent(modules = {ShopHelperModule.class})
@ApplicationScope
public interface ShopHelperComponent {

    void inject(MapFragment mapFragment);

    void inject(ShopDetailActivity shopDetailActivity);

}
