/*
 * Reduces a shop to its Int id through the Lists.Function interface.
 */
package de.raldetec.app.ui.shops

import de.raldetec.sdk.Shop
import de.raldetec.util.Lists

internal object ShopsPresenterFilterActivationCodeShopsShopIdsClosure : Lists.Function<Shop, Int> {
    override fun apply(shop: Shop): Int {
        return shop.id
    }
}
