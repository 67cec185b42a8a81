package de.raldetec.app.ui.receipt.detail.article;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.sdk.ReceiptArticle;

/**
 * A <code>ViewHolder</code> for a <code>ReceiptArticle</code>.
 *
 */
@SuppressWarnings({"PMD.LinguisticNaming", "PMD.TooManyFields"})
public class ReceiptArticleViewHolder extends BaseViewHolder<ReceiptArticleDataSourceItem> {
    /**
     * The <code>TextView</code> of this view holder that displays the product name.
     */
    private final TextView itemName;
    /**
     * The <code>TextView</code> of this view holder that displays the product price.
     */
    private final TextView itemPrice;
    /**
     * The color to display the entries in if the product is payed regularly.
     */
    private final int colorBlack;
    /**
     * The color to display the entries in if the product is a discount.
     */
    private final int colorGreen;
    /**
     * The color to display the entries in if the product is a deposit.
     */
    private final int colorGrey;

    /**
     * Creates new <code>ReceiptArticleViewHolder</code>.
     *
     * @param parent The <code>ViewGroup</code> to create this <code>ViewHolder</code> in.
     */
    public ReceiptArticleViewHolder(final ViewGroup parent) {
        super(parent, R.layout.viewholder_receipt_detail_article);

        itemName = itemView.findViewById(R.id.receipt_entry_title);
        itemPrice = itemView.findViewById(R.id.receipt_entry_price);

        // Colors are resolved once per holder rather than on every bind.
        colorBlack = ContextCompat.getColor(context, R.color.primary_text);
        colorGreen = ContextCompat.getColor(context, R.color.coupon_label_free);
        colorGrey = ContextCompat.getColor(context, R.color.secondary_text);
    }

    @Override
    public void onBindViewHolder(final ReceiptArticleDataSourceItem item, @NonNull final Bundle payload) {
        // check for correct color
        final ReceiptArticle article = item.getPayload();
        // Regular articles and any type other than DISCOUNT or PAWN use the primary text color.
        int color = colorBlack;

        if (article.getType() == ReceiptArticle.Type.DISCOUNT) {
            color = colorGreen;
        } else if (article.getType() == ReceiptArticle.Type.PAWN) {
            color = colorGrey;
        }

        // Set the correct name, price and color
        itemName.setTextColor(color);
        // Color is set on every bind because holders are recycled. A holder reused after a
        // discount row would otherwise stay green.
        itemPrice.setTextColor(color);

        itemName.setText(article.getName());
        itemPrice.setText(article.getPrice());
    }
}
