/*
 * Shows the item's payload as the title text of a section header row.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.SectionHeaderDataSourceItem;

public class SectionHeaderViewHolder extends BaseViewHolder<SectionHeaderDataSourceItem> {
    private final TextView headerTitle;

    public SectionHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_section_header);
        headerTitle = itemView.findViewById(R.id.header_title);
    }

    @Override
    public void onBindViewHolder(SectionHeaderDataSourceItem dataSourceItem, @NonNull Bundle payload) {
        // The payload is set as is on every bind, so recycled headers always show the current
        // item's title.
        headerTitle.setText(dataSourceItem.getPayload());
    }
}
