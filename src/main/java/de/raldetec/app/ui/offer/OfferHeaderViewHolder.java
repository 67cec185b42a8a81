/*
 * Binds a section header row: the title comes from the item's payload, and the more button is
 * shown and wired to the presenter only when the item has one.
 */
package de.raldetec.app.ui.offer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;

public class OfferHeaderViewHolder extends BaseViewHolder<OfferHeaderItem> {

    private final TextView txtTitle;
    private final AppCompatButton btnMore;

    public OfferHeaderViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_offer_header);
        txtTitle = itemView.findViewById(R.id.header);
        btnMore = itemView.findViewById(R.id.btn_more);
    }

    @Override
    public void onBindViewHolder(OfferHeaderItem item, @NonNull Bundle bundle) {
        txtTitle.setText(item.getPayload());
        // Visibility is set in both branches because rows are recycled; a holder last bound to an
        // item with a presenter must hide the button again. A listener from that earlier bind
        // stays attached, but the button is gone.
        if (item.getPresenter() == null) {
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setOnClickListener((view -> item.getPresenter().onMoreClicked()));
            btnMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by screens that want a more action on a header.
     */
    public interface Presenter {
        void onMoreClicked();
    }
}
