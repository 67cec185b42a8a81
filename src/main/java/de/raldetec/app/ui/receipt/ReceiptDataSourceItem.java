/*
 * Wraps one Receipt as a selectable list item shown by ReceiptViewHolder. It also carries the
 * listener that receives clicks on the row.
 */
package de.raldetec.app.ui.receipt;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.SelectableDataSourceItem;
import de.raldetec.sdk.Receipt;

/**
 * Receipt datasource item to wrap a receipt into a datasource item.
 */
class ReceiptDataSourceItem extends SelectableDataSourceItem<Receipt>{

    private final ReceiptViewHolder.Listener receiptListener;

    public ReceiptDataSourceItem(ReceiptViewHolder.Listener receiptListener) {
        super(ReceiptViewHolder.class);
        this.receiptListener = receiptListener;
    }

    public ReceiptViewHolder.Listener getReceiptListener() {
        return receiptListener;
    }

    public ReceiptDataSourceItem setReceipt(Receipt receipt){
        setPayload(receipt);
        return this;
    }

    public Receipt getReceipt(){
        return getPayload();
    }

    /**
     * Two items count as the same row when their receipts share an id, and no other field is
     * compared.
     */
    @Override
    public boolean areItemsTheSameInner(BaseDataSourceItem<Receipt> newItem) {
        return this.getPayload().id == newItem.getPayload().id;
    }

    /**
     * Always reports equal contents. Once two rows match by id, the list diff never treats the
     * receipt as changed, so the row is not rebound for content differences.
     */
    @Override
    protected boolean areContentsTheSameInner(BaseDataSourceItem<Receipt> newItem) {
        return true;
    }
}
