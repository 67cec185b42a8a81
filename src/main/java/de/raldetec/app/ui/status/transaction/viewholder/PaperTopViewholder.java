/*
 * Inflates a fixed layout for a list row and binds no item data from the item it is given.
 */
package de.raldetec.app.ui.status.transaction.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public class PaperTopViewholder extends BaseViewHolder {

    public PaperTopViewholder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_paper_top);
    }

    /**
     * There is nothing to update on bind, because the row's look comes only from the inflated
     * layout.
     */
    @Override
    public void onBindViewHolder(BaseDataSourceItem item, @NonNull Bundle payloads) {

    }
}
