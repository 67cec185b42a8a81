/*
 * A header item whose payload is its title; its comparisons come from DiffSourceItem.
 */
package de.raldetec.app.ui.common.items;

import de.raldetec.app.ui.common.viewholder.SectionHeaderViewHolder;

public class SectionHeaderDataSourceItem extends DiffSourceItem<String> {

    public SectionHeaderDataSourceItem(final String title) {
        super(SectionHeaderViewHolder.class);
        setPayload(title);
    }
}
