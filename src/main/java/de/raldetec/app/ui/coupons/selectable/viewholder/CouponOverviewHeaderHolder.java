/*
 * Binds the section header of the coupon overview. It ignores the item and the payload and shows a
 * fixed text built from two string resources.
 */
package de.raldetec.app.ui.coupons.selectable.viewholder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.coupons.selectable.items.CouponsHeadlineItem;

/**
 * The headline over the coupons of the "4 of 20" selection.
 */
public class CouponOverviewHeaderHolder extends BaseViewHolder<CouponsHeadlineItem> {

    private final TextView title;

    public CouponOverviewHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_section_header);
        title = itemView.findViewById(R.id.header_title);
    }

    @Override
    public void onBindViewHolder(CouponsHeadlineItem item, @NonNull Bundle payload) {
        String subtitle = context.getString(R.string.Overview_ActivatedCoupons_Subtitle) + " ";
        SpannableString text = new SpannableString(subtitle + context.getString(R.string.Overview_ActivatedCoupons_SubtitleBold));
        // The bold span starts right after the subtitle and its trailing space, so only the second
        // string is bold; exclusive ends keep the span from growing over text inserted at its
        // edges.
        text.setSpan(new StyleSpan(Typeface.BOLD), subtitle.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(text);
    }
}
