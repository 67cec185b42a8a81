package de.raldetec.app.ui.overview.items;

import androidx.annotation.Nullable;

import de.raldetec.database.entity.DbShop;

/**
 * One page of the {@link de.raldetec.app.ui.overview.ShopPager}: a shop of the user (nearest, favourite or recently visited) or the shop search.
 */
public final class InfoItem {

    public enum Type {
        NEAREST,
        FAVORITE,
        RECENT,
        SEARCH
    }

    public final Type type;
    @Nullable
    public final DbShop shop;

    private InfoItem(Type type, @Nullable DbShop shop) {
        this.type = type;
        this.shop = shop;
    }

    public static InfoItem nearest(DbShop shop) {
        return new InfoItem(Type.NEAREST, shop);
    }

    public static InfoItem favorite(DbShop shop) {
        return new InfoItem(Type.FAVORITE, shop);
    }

    public static InfoItem recent(DbShop shop) {
        return new InfoItem(Type.RECENT, shop);
    }

    public static InfoItem search() {
        return new InfoItem(Type.SEARCH, null);
    }
}
