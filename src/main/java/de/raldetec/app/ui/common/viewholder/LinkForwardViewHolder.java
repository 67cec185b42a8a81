/*
 * Binds a button row that shows a link title and passes the link to the item's listener on click.
 */
package de.raldetec.app.ui.common.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.data.ForwardLink;
import de.raldetec.app.ui.common.items.LinkForwardItem;

public class LinkForwardViewHolder extends BaseViewHolder<LinkForwardItem> {

    private Button linkBtn;

    public LinkForwardViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_link_forward_button);
        // The layout root itself must be a Button, or this cast throws.
        linkBtn = (Button) itemView;
    }

    @Override
    public void onBindViewHolder(LinkForwardItem dataSourceItem, @NonNull Bundle payload) {
        ForwardLink link = dataSourceItem.getPayload();
        // The link is read once at bind time, so a click reports the link of the item bound at
        // that moment.
        linkBtn.setOnClickListener(v -> dataSourceItem.getOnLinkClickedListener().onLinkClicked(link.link));
        linkBtn.setText(link.title);
    }
}
