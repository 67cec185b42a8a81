/*
 * Inflates and binds one row that shows a handout's preview image and its validity range. The
 * views are looked up once in the constructor and reused on every bind. onBindViewHolder reads
 * everything from the OfferHandoutItem and sends taps on the image or the button to the same
 * presenter call. The nested Presenter interface is what a screen implements to open the handout.
 */
package de.raldetec.app.ui.offer;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.sdk.Handout;
import de.raldetec.util.DateUtil;

public class OfferHandoutViewHolder extends BaseViewHolder<OfferHandoutItem> {

    private final ImageView imgPreview;
    private final Button btnShowHandout;
    private final TextView txtValidity;

    public OfferHandoutViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_offer_handout);
        imgPreview = itemView.findViewById(R.id.img_handout_preview);
        btnShowHandout = itemView.findViewById(R.id.btn_show_handout);
        txtValidity = itemView.findViewById(R.id.offer_validity);

    }

    @Override
    public void onBindViewHolder(OfferHandoutItem item, @NonNull Bundle bundle) {
        // Glide loads the preview into the image view asynchronously; the click listeners are set
        // again on each bind so that a recycled row calls the presenter of the item it now shows.
        Glide.with(context).load(item.getHandout().getPreview()).into(imgPreview);
        imgPreview.setOnClickListener((view -> item.getPresenter().showHandout()));

        Handout handout = item.getHandout();
        // The start date is formatted without the year and the end date with it, filling the
        // string resource's two placeholders in that order.
        txtValidity.setText(context.getString(R.string.Saving_OfferList_ValidFromTill_Android, DateUtil.formatDateWithoutYear(handout.getValidFrom()), DateUtil.formatDate(handout.getValidTill())));
        btnShowHandout.setOnClickListener((view -> item.getPresenter().showHandout()));
    }

    /**
     * Implemented by the screen; both the image and the button call showHandout with no argument,
     * so the implementer must already know which handout to open.
     */
    public interface Presenter {
        void showHandout();
    }
}
