package de.raldetec.app.ui.receipt.detail.article;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.sdk.ReceiptSum;
import de.raldetec.util.StringUtils;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * <code>ViewHolder</code> for a receipt sum.
 *
 */
@SuppressWarnings({"PMD.LinguisticNaming", "PMD.TooManyFields"})
public class ReceiptSumViewHolder extends BaseViewHolder<ReceiptSumDataSourceItem> {
    /**
     * The <code>TextView</code> that displays the sums name.
     */
    private final TextView itemName;
    /**
     * The <code>TextView</code> that displays the sums price.
     */
    private final TextView itemPrice;
    /**
     * The color to display non saving entries in.
     */
    private final int colorBlack;
    /**
     * The color to display saving entries in.
     */
    private final int colorGreen;
    /**
     * The <code>Typeface</code> used for bold sums.
     */
    private final Typeface sumBold;
    /**
     * The <code>Typeface</code> used for non bold sums.
     */
    private final Typeface sumNormal;

    /**
     * Creates a new <code>ReceiptSumViewHolder</code>.
     *
     * @param parent The <code>ViewGroup</code> to create this <code>ViewHolder</code> in.
     */
    public ReceiptSumViewHolder(final ViewGroup parent) {
        super(parent, R.layout.viewholder_receipt_detail_sum);

        itemName = itemView.findViewById(R.id.receipt_entry_title);
        itemPrice = itemView.findViewById(R.id.receipt_entry_price);

        colorBlack = ContextCompat.getColor(context, R.color.primary_text);
        colorGreen = ContextCompat.getColor(context, R.color.coupon_label_free);

        // With an empty bold font path both typefaces fall back to the condensed system family.
        // Otherwise both are loaded from assets, and the plain path is used without its own check.
        if (TextUtils.isEmpty(context.getString(R.string.font_path_bold))) {
            sumBold = Typeface.create("sans-serif-condensed", Typeface.BOLD);
            sumNormal = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
        } else {
            sumBold = TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_path_bold));
            sumNormal = TypefaceUtils.load(context.getAssets(), context.getString(R.string.font_path_plain));
        }
    }

    @Override
    public void onBindViewHolder(final ReceiptSumDataSourceItem item, @NonNull final Bundle payload) {
        final ReceiptSumDataSourceItem.Type type = item.getType();
        final ReceiptSum sum = item.getPayload();
        // Color is reset on every bind so a recycled holder does not keep green from an earlier
        // saving row.
        int color = colorBlack;

        // retrieve correct sum name
        final String sumName;
        // A type with a positive resource id gets a fixed label. Any other type shows the title
        // carried by the sum itself.
        if (type.getTextResId() > 0) {
            sumName = context.getString(type.getTextResId());
        } else {
            sumName = sum.getTitle();
        }

        // Check Type and set typeface
        if (type == ReceiptSumDataSourceItem.Type.SAVED || type == ReceiptSumDataSourceItem.Type.DISCOUNT) {
            color = colorGreen;
            itemName.setTypeface(sumNormal);
            itemPrice.setTypeface(sumNormal);
        } else {
            itemName.setTypeface(sumBold);
            itemPrice.setTypeface(sumBold);
        }

        itemName.setText(sumName);
        itemPrice.setText(StringUtils.formatEuro(sum.getAmount(), false, false));

        itemName.setTextColor(color);
        itemPrice.setTextColor(color);
    }

    /**
     * The possible types of receipt sums displayed using this view holder.
     */
    public enum Type {
        /**
         * A normal receipt sum.
         */
        SUM,
        /**
         * Amount saved by discounts.
         */
        SAVED,
        /**
         * Sum to pay.
         */
        TO_PAY
    }
}
