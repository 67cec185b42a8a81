/*
 * Binds one point-transaction row: an icon chosen by transaction type, the date, the title, the
 * signed points, and an expandable part holding a description and a show-receipt button. The
 * expanded state lives on the TransactionDataSourceItem rather than in the holder, so it survives
 * recycling. Clicking the row flips that state and re-runs the two toggle helpers, and bind runs
 * them as well so every bind reflects the stored state. Show-receipt taps are reported through the
 * item's Listener.
 */
package de.raldetec.app.ui.status.transaction.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseSelectableViewHolder;
import de.raldetec.app.ui.status.transaction.viewholder.items.TransactionDataSourceItem;
import de.raldetec.sdk.UserPointTransaction;
import de.raldetec.util.DateUtil;

public class TransactionViewHolder extends BaseSelectableViewHolder<TransactionDataSourceItem> {

    private final ImageView transactionIcon;
    private final TextView transactionDate;
    private final TextView transactionTitle;
    private final TextView transactionDescription;
    private final TextView transactionPoints;
    private final Button btnShowReceipt;

    public TransactionViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_transaction);

        transactionIcon = itemView.findViewById(R.id.transaction_icon);
        transactionDate = itemView.findViewById(R.id.transaction_date);
        transactionTitle = itemView.findViewById(R.id.transaction_title);
        transactionDescription = itemView.findViewById(R.id.transaction_description);
        transactionPoints = itemView.findViewById(R.id.transaction_points);
        btnShowReceipt = itemView.findViewById(R.id.button_show_bill);
    }

    @Override
    public void onBindViewHolder(TransactionDataSourceItem item, @NonNull Bundle payloads) {
        // Runs the base selectable holder's binding before this class's own.
        super.onBindViewHolder(item, payloads);

        final UserPointTransaction transaction = item.getTransaction();

        transactionIcon.setImageResource(transaction.getType().getDrawableId());

        transactionDate.setText(DateUtil.formatDateAndTime(transaction.getDate()));
        transactionTitle.setText(transaction.getTitle());
        transactionPoints.setText(createFormattedPoints(transaction.getPoints()));

        // Only transactions with a nonzero receipt id can be expanded. For all others the click
        // listener is cleared, so a recycled holder does not keep an earlier row's handler.
        if (transaction.getReceiptId() != 0) {
            itemView.setOnClickListener(v -> {
                item.setExpanded(!item.isExpanded());
                toogleTransactionDescription(item, transaction);
                toggleShowReceiptButton(item, transaction);
            });
        } else {
            itemView.setOnClickListener(null);
            // The default title is applied only in this non-expandable branch. A transaction with
            // a receipt id and an empty title keeps the empty text.
            if (TextUtils.isEmpty(transaction.getTitle())) {
                transactionTitle.setText(R.string.PointsHistory_Event_DefaultText);
            }
        }

        // These run on every bind so that visibility matches the item's stored flag; for example,
        // a row expanded before it scrolled away shows expanded again.
        toogleTransactionDescription(item, transaction);
        toggleShowReceiptButton(item, transaction);
    }

    private void toggleShowReceiptButton(TransactionDataSourceItem item, UserPointTransaction transaction) {
        // The button needs both an expanded row and the RECEIPT type. An expanded row of any other
        // type keeps the button hidden.
        if (item.isExpanded() && transaction.getType() == UserPointTransaction.Type.RECEIPT) {
            btnShowReceipt.setVisibility(View.VISIBLE);
            btnShowReceipt.setOnClickListener(v -> item.getListener().onTransactionShowReceipt(item));
        } else {
            btnShowReceipt.setVisibility(View.GONE);
        }
    }

    private void toogleTransactionDescription(TransactionDataSourceItem item, UserPointTransaction transaction) {
        // TextUtils.isEmpty treats null as empty, so a null or empty description keeps the view
        // hidden even when the row is expanded.
        if (item.isExpanded() && !TextUtils.isEmpty(transaction.getDescription())) {
            transactionDescription.setText(transaction.getDescription());
            transactionDescription.setVisibility(View.VISIBLE);
        } else {
            transactionDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the points label from a sign-prefix resource and the absolute value. For example, -50
     * gives the negative prefix followed by the formatted 50, and 0 gets no prefix at all.
     */
    private String createFormattedPoints(int points) {
        String prefix;
        if (points > 0) {
            prefix = context.getString(R.string.prefix_positive);
        } else if (points < 0) {
            prefix = context.getString(R.string.prefix_negative);
        } else {
            prefix = "";
        }

        return prefix.concat(context.getString(R.string.PointsHistory_Event_Points, Math.abs(points)));
    }

    /**
     * Receives show-receipt taps, and the item passed in carries the transaction.
     */
    public interface Listener {
        void onTransactionShowReceipt(TransactionDataSourceItem item);
    }

}
