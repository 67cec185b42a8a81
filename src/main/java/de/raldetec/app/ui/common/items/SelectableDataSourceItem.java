package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public abstract class SelectableDataSourceItem<P> extends BaseDataSourceItem<P> {
    private boolean isOdd;

    public SelectableDataSourceItem(Class<? extends BaseViewHolder>vHClass) {
        super(vHClass);
    }

    /** Marks the item as odd when the given position is odd. */
    public SelectableDataSourceItem setIsOdd(int position) {
        // Any odd position gives a non-zero remainder, including negative ones such as -3 % 2 ==
        // -1. So 3 is odd and 4 is even.
        isOdd = (position % 2) != 0;
        return this;
    }

    public boolean isOdd() {
        return isOdd;
    }
}
