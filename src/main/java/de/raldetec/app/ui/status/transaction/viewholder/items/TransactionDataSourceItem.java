/*
 * Carries one UserPointTransaction for TransactionViewHolder. Along with it goes the listener for
 * receipt taps and a mutable expanded flag, which the holder flips on click and reads on every
 * bind. The setters return this, so a new item can be followed directly by setTransaction.
 */
package de.raldetec.app.ui.status.transaction.viewholder.items;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.SelectableDataSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.TransactionViewHolder;
import de.raldetec.sdk.UserPointTransaction;

public class TransactionDataSourceItem extends SelectableDataSourceItem<UserPointTransaction> {

    private final TransactionViewHolder.Listener listener;
    /**
     * Starts as false, so a new row begins collapsed.
     */
    private boolean isExpanded;

    public TransactionDataSourceItem(TransactionViewHolder.Listener listener) {
        super(TransactionViewHolder.class);

        this.listener = listener;
    }

    public TransactionViewHolder.Listener getListener() {
        return listener;
    }

    public TransactionDataSourceItem setTransaction(UserPointTransaction transaction) {
        setPayload(transaction);

        return this;
    }

    public UserPointTransaction getTransaction() {
        return getPayload();
    }

    public TransactionDataSourceItem setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;

        return this;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    @Override
    protected boolean areItemsTheSameInner(BaseDataSourceItem<UserPointTransaction> oldItem) {
        // Row identity comes from the transactions' getDate values, compared with ==.
        return getPayload().getDate() == oldItem.getPayload().getDate();
    }

    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<UserPointTransaction> oldItem) {
        return true;
    }
}
