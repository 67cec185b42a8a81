/*
 * Base list row that gives each item a touch background and a tint layer. Odd items get the
 * selected tint, so rows alternate in colour. Subclasses that override binding must call this bind
 * to keep the tint correct.
 */
package de.raldetec.app.ui.common.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.SelectableDataSourceItem;

public abstract class BaseSelectableViewHolder<D extends SelectableDataSourceItem> extends BaseViewHolder<D> {

    protected Context context;
    private final View colorFilterLayer;

    public BaseSelectableViewHolder(ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);

        context = parent.getContext();
        // The layout must contain both the selectable and colour filter layers, or the calls below
        // fail with a NullPointerException.
        View selectableLayer = itemView.findViewById(R.id.selectable_layer);
        colorFilterLayer = itemView.findViewById(R.id.color_filter_layer);

        selectableLayer.setBackgroundResource(R.drawable.material_touch_background);
    }

    @Override
    public void onBindViewHolder(D dataSourceItem, @NonNull Bundle payload) {
        // The tint is first reset to transparent because holders are recycled. Without this, an
        // even item bound into a holder last used for an odd item would keep the selected tint.
        colorFilterLayer.setBackgroundResource(android.R.color.transparent);
        if (dataSourceItem.isOdd()) {
            colorFilterLayer.setBackgroundResource(R.color.bg_paper_selected);
        }
    }
}
