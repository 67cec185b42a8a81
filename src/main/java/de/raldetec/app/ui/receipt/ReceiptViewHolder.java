/*
 * Renders one receipt row and routes its clicks. The constructor looks up the four text views once
 * and gives the points view an icon tinted in the accent color. onBindViewHolder fills in date,
 * shop, amount and points from the item's receipt and picks the payment icon by whether the
 * receipt was paid with the app. Clicks go to the Listener carried by the item, which the receipt
 * presenter implements.
 */
package de.raldetec.app.ui.receipt;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseSelectableViewHolder;
import de.raldetec.sdk.Receipt;
import de.raldetec.util.DateUtil;
import de.raldetec.util.StringUtils;

/**
 * ViewHolder used to show a receipt row item.
 */
public class ReceiptViewHolder extends BaseSelectableViewHolder<ReceiptDataSourceItem> {

    private final TextView receiptDate;
    private final TextView receiptShop;
    private final TextView receiptValue;
    private final TextView receiptPoints;

    public ReceiptViewHolder(ViewGroup parent) {
        super(parent, R.layout.viewholder_receipt);

        receiptDate = itemView.findViewById(R.id.receipt_date);
        receiptShop = itemView.findViewById(R.id.receipt_shop);
        receiptValue = itemView.findViewById(R.id.receipt_value);
        Drawable pointDrawable = ContextCompat.getDrawable(context, R.drawable.ic_points_white);
        // MULTIPLY with the accent color on a white icon gives an icon in the accent color.
        pointDrawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        receiptPoints = itemView.findViewById(R.id.receipt_points);
        receiptPoints.setCompoundDrawablesWithIntrinsicBounds(pointDrawable, null, null, null);
    }

    @Override
    public void onBindViewHolder(ReceiptDataSourceItem dataItem, @NonNull Bundle payload) {
        super.onBindViewHolder(dataItem, payload);
        final Receipt receipt = dataItem.getReceipt();
        Drawable drawable;
        // The icon is chosen on every bind because the holder is reused for different receipts; it
        // is placed on the amount text.
        if (receipt.payedWithApp) {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_mobilepay);
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.ic_bar);
        }
        drawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
        receiptValue.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        receiptDate.setText(DateUtil.formatDateAndTime(receipt.date));
        receiptShop.setText(context.getString(R.string.Receipts_Receipt_Title, receipt.shopName));
        receiptValue.setText(StringUtils.formatEuro(receipt.sum, false, false));
        // Zero points hide the view. The text is still set, so a reused holder made visible again
        // never shows an old count.
        receiptPoints.setVisibility(receipt.points == 0 ? View.GONE : View.VISIBLE);
        receiptPoints.setText(String.valueOf(receipt.points));
        // The listener is reset on every bind so a recycled row reports the item it currently
        // shows.
        itemView.setOnClickListener((View view) -> dataItem.getReceiptListener().onOpenReceiptDetail(dataItem));
    }

    /**
     * Implemented by the receipt presenter. Each ReceiptDataSourceItem carries one, so the holder
     * needs no reference to the presenter.
     */
    public interface Listener {

        /**
         * Opens receipt detail.
         */
        void onOpenReceiptDetail(ReceiptDataSourceItem receiptDataSourceItem);
    }
}
