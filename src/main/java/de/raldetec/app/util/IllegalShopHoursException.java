/*
 * A checked exception that carries the shop whose hours could not be parsed. Both message methods
 * report only that shop's id.
 */
package de.raldetec.app.util;

import de.raldetec.sdk.Shop;

public class IllegalShopHoursException extends Exception {

    private Shop shop;

    public IllegalShopHoursException(Shop shop) {
        this.shop = shop;
    }

    @Override
    public String getMessage() {
        return "ILLEGAL SHOP HOURS: ShopId: " + shop.id;
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }
}
