/*
 * Binds a checkbox filter row from its item. A click on the row reports the checkbox's view id to
 * the item's click listener. Checking or unchecking goes to the item's change listener, and the
 * checkbox tag holds the title.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.FilterItem;

public class FilterViewHolder extends BaseViewHolder<FilterItem> {

    public static final String PAYLOAD_CHECKED = "PAYLOAD_CHECKED";
    private final CheckBox checkBox;

    public FilterViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_filter);
        checkBox = itemView.findViewById(R.id.checkbox);
    }

    @Override
    public void onBindViewHolder(FilterItem dataSourceItem, @NonNull Bundle payload) {
        if (payload.containsKey(PAYLOAD_CHECKED)) {
            // The item's checked flag is applied later in this method and decides the final state.
            checkBox.setChecked(payload.getBoolean(PAYLOAD_CHECKED));
        }
        String title = dataSourceItem.getPayload();
        // The callback gets the checkbox view id, not the item or its title.
        itemView.setOnClickListener(v -> dataSourceItem.getOnClickedListener().onClicked(checkBox.getId()));
        checkBox.setText(title);
        // The listener is cleared before setChecked so restoring state on a recycled holder does
        // not fire a change event. It is attached again afterwards.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(dataSourceItem.isChecked());
        // The title is stored as the tag, so a change listener shared by many rows can tell them
        // apart through the checkbox it receives.
        checkBox.setTag(title);
        checkBox.setOnCheckedChangeListener(dataSourceItem.getOnCheckedChangeListener());

    }

}
