package de.raldetec.app.ui.common.items;

import androidx.annotation.IdRes;

/**
 * Listener interface for all items with a single element clickable.
 */
public interface OnClickedListener {

    /**
     * e.g. {@link de.raldetec.app.ui.common.viewholder.ButtonViewHolder}
     * If you have more than one clickable element use {@link de.raldetec.app.ui.common.viewholder.BaseViewHolder.OnItemClickListener}
     */
    void onClicked(@IdRes final int viewId);
}
