/*
 * Base RecyclerView row that inflates a layout and narrows the adapter's payload list to one
 * Bundle before handing it to the subclass bind method.
 */
package de.raldetec.app.ui.common.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;

import java.util.List;

public abstract class BaseViewHolder<P extends BaseDataSourceItem> extends RecyclerView.ViewHolder{

    protected Context context;


    public BaseViewHolder(ViewGroup parent, @LayoutRes int viewholderId) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(viewholderId, parent, false));
        this.context = parent.getContext();
    }

    public void onBindViewHolderInternal(P dataSourceItem, List<Object> payloads) {
        Bundle payloadBundle = new Bundle();
        // Only the first payload is used, and it must be a Bundle, or the cast throws. When there
        // are no payloads an empty Bundle is passed, so subclasses always get a non-null one.
        if (payloads != null && !payloads.isEmpty()) {
            payloadBundle = (Bundle) payloads.get(0);
        }
        onBindViewHolder(dataSourceItem, payloadBundle);
    }

    public abstract void onBindViewHolder(P dataSourceItem, @NonNull Bundle payload);


}
