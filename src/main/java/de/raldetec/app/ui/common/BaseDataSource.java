/*
 * An ArrayList of adapter items that also hands out view types. Each view holder class gets the
 * next number the first time an item using it is asked for, and the number maps back to the class.
 * findItem and findItems pick items by class.
 */
package de.raldetec.app.ui.common;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The items of a {@link BaseAdapter}; each view holder class is one view type.
 */
public class BaseDataSource extends ArrayList<BaseDataSourceItem> {

    private final List<Class<? extends BaseViewHolder>> viewHolderClasses = new ArrayList<>();

    public BaseDataSource() {
        super();
    }

    public BaseDataSource(Collection<? extends BaseDataSourceItem> items) {
        super(items);
    }

    /**
     * Numbers follow the order of first request, e.g. holders H1, H2, H1 at positions 0 to 2 give
     * types 0, 1, 0. The class list only grows, so a type keeps its class after items are removed.
     */
    public int getViewTypeForPosition(int position) {
        Class<? extends BaseViewHolder> viewHolderClass = get(position).getViewHolderClass();
        if (!viewHolderClasses.contains(viewHolderClass)) {
            viewHolderClasses.add(viewHolderClass);
        }
        return viewHolderClasses.indexOf(viewHolderClass);
    }

    @Nullable
    public Class<? extends BaseViewHolder> getViewHolderClassForViewType(int viewType) {
        // Null for any type not handed out yet, including negative ones.
        return viewType >= 0 && viewType < viewHolderClasses.size() ? viewHolderClasses.get(viewType) : null;
    }

    @Nullable
    public <T extends BaseDataSourceItem> T findItem(Class<T> itemClass) {
        // Returns the first item in list order that is of the class or a subclass of it, or null
        // if none is.
        for (BaseDataSourceItem item : this) {
            if (itemClass.isInstance(item)) {
                return itemClass.cast(item);
            }
        }
        return null;
    }

    public <T extends BaseDataSourceItem> List<T> findItems(Class<T> itemClass) {
        List<T> items = new ArrayList<>();
        for (BaseDataSourceItem item : this) {
            if (itemClass.isInstance(item)) {
                items.add(itemClass.cast(item));
            }
        }
        return items;
    }
}
