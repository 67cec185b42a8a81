/*
 * Wraps a ForwardLink as a list item, together with an OnLinkClickedListener whose method takes a
 * link as a Uri.
 */
package de.raldetec.app.ui.common.items;

import android.net.Uri;

import de.raldetec.app.data.ForwardLink;
import de.raldetec.app.ui.common.viewholder.LinkForwardViewHolder;

public class LinkForwardItem extends BaseDataSourceItem<ForwardLink> {

    private final OnLinkClickedListener onLinkClickedListener;

    public LinkForwardItem(ForwardLink forwardLink, final OnLinkClickedListener onLinkClickedListener) {
        super(LinkForwardViewHolder.class);
        setPayload(forwardLink);
        this.onLinkClickedListener = onLinkClickedListener;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<ForwardLink> item) {
        return getPayload().link.equals(item.getPayload().link);
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<ForwardLink> item) {
        return getPayload().equals(item.getPayload());
    }

    public OnLinkClickedListener getOnLinkClickedListener() {
        return onLinkClickedListener;
    }

    public interface OnLinkClickedListener {
        void onLinkClicked(final Uri link);
    }
}
