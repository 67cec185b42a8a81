/*
 * Describes a checkable filter entry whose String payload is also its identity. Items count as the
 * same when their payloads are equal, and have equal contents only when the checked state also
 * matches. A change in checked alone is reported as a Bundle under PAYLOAD_ENABLED, holding the
 * other item's value.
 */
package de.raldetec.app.ui.common.items;

import android.os.Bundle;
import android.widget.CompoundButton;

import de.raldetec.app.ui.common.viewholder.FilterViewHolder;

public class FilterItem extends BaseDataSourceItem<String> {

    private boolean checked;

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public FilterItem(final String payload, CompoundButton.OnCheckedChangeListener clickedListener, boolean checked) {
        super(FilterViewHolder.class);

        setPayload(payload);

        this.checked = checked;
        this.onCheckedChangeListener = clickedListener;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<String> item) {
        return getPayload().equals(item.getPayload());
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<String> item) {
        return getPayload().equals(item.getPayload()) && checked == ((FilterItem) item).checked;
    }

    @Override
    protected Bundle getChangePayloadInner(BaseDataSourceItem<String> item) {
        final Bundle bundle = new Bundle();

        if (checked != ((FilterItem) item).checked) {
            bundle.putBoolean("PAYLOAD_ENABLED", ((FilterItem) item).checked);
        }

        return bundle;
    }

    /**
     * Returns a new listener on each call; it only flips the checked field, ignores viewId, and
     * does not call onCheckedChangeListener.
     */
    public OnClickedListener getOnClickedListener() {
        return (viewId) -> setChecked(!isChecked());
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }
}
