/*
 * Wraps one SummaryData row for SummaryDataViewHolder, optionally with a Presenter that makes the
 * row clickable. Rows count as the same item when their titles match, but their contents never
 * compare equal. Together with the non-null change payload, this makes the diff rebind a matching
 * row instead of skipping it.
 */
package de.raldetec.app.ui.payment.registration.items;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.payment.registration.viewholder.SummaryDataViewHolder;

public class SummaryDataItem extends BaseDataSourceItem<SummaryData> {
    private final SummaryDataViewHolder.Presenter presenter;

    public SummaryDataItem(SummaryData data) {
        // Rows built this way have no presenter, so getPresenter returns null for them.
        this(data, null);
    }

    public SummaryDataItem(
            SummaryData data,
            @Nullable SummaryDataViewHolder.Presenter presenter
    ) {
        super(SummaryDataViewHolder.class);

        setPayload(data);
        this.presenter = presenter;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<SummaryData> other) {
        return getPayload().title.equals(other.getPayload().title);
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<SummaryData> other) {
        return false;
    }

    @Override
    public Bundle getChangePayload(BaseDataSourceItem<SummaryData> other) {
        // Always report a change so the item is rebound
        return new Bundle();
    }

    @Nullable
    public SummaryDataViewHolder.Presenter getPresenter() {
        return presenter;
    }
}
