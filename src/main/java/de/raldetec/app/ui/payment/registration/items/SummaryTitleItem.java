/*
 * Wraps a SummaryData used as a section heading for SummaryTitleViewHolder; identity and content
 * checks both use SummaryData.equals, so two headings with equal data are treated as one unchanged
 * item.
 */
package de.raldetec.app.ui.payment.registration.items;

import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.payment.registration.viewholder.SummaryTitleViewHolder;

public class SummaryTitleItem extends BaseDataSourceItem<SummaryData> {

    public SummaryTitleItem(SummaryData data) {
        super(SummaryTitleViewHolder.class);

        setPayload(data);
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<SummaryData> other) {
        return getPayload().equals(other.getPayload());
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<SummaryData> other) {
        return getPayload().equals(other.getPayload());
    }
}
