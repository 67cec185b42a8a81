package de.raldetec.app.ui;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

/**
 * View holder of an item whose layout is inflated from a resource.
 */
public abstract class TextViewHolder<P extends BaseDataSourceItem> extends BaseViewHolder<P> {

    public TextViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
    }

    protected String getText(@StringRes int resId, Object... formatArgs) {
        return itemView.getContext().getString(resId, formatArgs);
    }
}
