/*
 * A list item that wraps a CouponsHeadline for the header view holder. Any two headline items
 * count as the same item, and their contents match when the payloads are equal.
 */
package de.raldetec.app.ui.coupons.selectable.items;

import de.raldetec.app.data.CouponsHeadline;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.coupons.selectable.viewholder.CouponOverviewHeaderHolder;

public class CouponsHeadlineItem extends BaseDataSourceItem<CouponsHeadline> {

    public CouponsHeadlineItem(CouponsHeadline headline) {
        super(CouponOverviewHeaderHolder.class);
        setPayload(headline);
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<CouponsHeadline> other) {
        return getPayload().equals(other.getPayload());
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<CouponsHeadline> other) {
        // Always true, so a diff treats any headline item as the same row and then compares only
        // the contents.
        return true;
    }

}
