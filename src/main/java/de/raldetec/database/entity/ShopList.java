/*
 * Holds shops in a list that is re-sorted by each shop's type sort index on every add, and as
 * shops are added it records the latest active, nearest and recent shop and collects favorites.
 * ShopTable fills one by calling add once per database row, so these lookups are ready once the
 * query finishes.
 */
package de.raldetec.database.entity;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extended type of ArrayList which is used to hold shops. In additional this class store shop by type
 */
public class ShopList extends ArrayList<DbShop> {

    /**
     * The active, nearest, recent and favorite fields are updated only by this class's add;
     * inherited mutators such as remove leave them as they are.
     */
    @Nullable private DbShop recentShop;
    @Nullable private DbShop activeShop;
    @Nullable private DbShop nearestShop;
    private final List<DbShop> favorites;

    /**
     * Integer.compare orders shops by ascending sort index, and Collections.sort is stable, so
     * shops with equal indices keep their insertion order.
     */
    private static final Comparator<DbShop> SORT_COMPARATOR =
            (shop1, shop2) -> Integer.compare(shop1.type.getSortIndex(), shop2.type.getSortIndex());

    /**
     * Default Constructor
     */
    public ShopList() {
        super(0);
        this.favorites = new ArrayList<>(0);
    }

    /**
     * Default which wraps a {@link List}
     * @param shops list to be wrapped
     */
    public ShopList(List<DbShop> shops) {
        // Each shop goes through the overridden add, so the type lookups and sorting apply to the
        // wrapped shops as well.
        super(shops.size());
        this.favorites = new ArrayList<>(0);
        for (DbShop shop : shops) {
            add(shop);
        }
    }

    @Override
    public boolean add(DbShop shop) {

        // The active flag is checked apart from the type, so one shop can be both active and, for
        // example, the recent shop.
        if (shop.isActive) {
            activeShop = shop;
        }

        // The else-if chain puts a shop into at most one type slot, and a later nearest or recent
        // shop replaces an earlier one.
        if (shop.type.isNearest()) {
            nearestShop = shop;
        } else if (shop.type.isRecent()){
            recentShop = shop;
        } else if (shop.type.isFavorite()) {
            favorites.add(shop);
        }
        boolean add = super.add(shop);
        Collections.sort(this, SORT_COMPARATOR);

        return add;
    }

    @Nullable
    public DbShop getActiveShop() {
        return activeShop;
    }

    @Nullable
    public DbShop getNearestShop() {
        return nearestShop;
    }

    @Nullable
    public DbShop getRecentShop() {
        return recentShop;
    }

    public List<DbShop> getFavorites() {
        return favorites;
    }

    @Override
    public String toString() {
        return "ShopList{" +
                "activeShop=" + activeShop +
                ", nearestShop=" + nearestShop +
                ", recentShop=" + recentShop +
                ", favorites=" + favorites +
                '}';
    }



    /*
     * Check if the two given lists contain the same shop IDs in the correct order
     */
    public boolean areShopIdsSame(ShopList eventualShopList) {
        // Lists of different size are never the same.
        if (eventualShopList.size() != this.size()) {
            return false;
        }
        // For each shop, its position in this list is found with indexOf, and the id at that
        // position in the other list must match.
        for (DbShop expectedShop : this) {
            if (eventualShopList.size() != this.size() || eventualShopList
                    .get(this.indexOf(expectedShop)).getId() != expectedShop.getId()) {
                return false;
            }
        }
        return true;
    }
}
