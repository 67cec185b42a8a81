/*
 * Hosts the paged receipt list: it creates its ReceiptPresenter, adds items to the shared adapter,
 * supplies the empty-state row and opens receipt detail. When the detail screen returns RESULT_OK,
 * the fragment empties the adapter, has the presenter clear cached receipts, and triggers a reload
 * so the list is fetched again.
 */
package de.raldetec.app.ui.receipt;

import android.app.Activity;
import android.content.Intent;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.R;
import de.raldetec.app.ui.common.EndlessRecyclerFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateContainer;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.util.ReceiptUtil;

import java.util.ArrayList;

public class ReceiptFragment extends EndlessRecyclerFragment<ReceiptContract.Presenter> implements ReceiptContract.View {

    @Override
    public void onResume() {
        super.onResume();

        // Tracked on every resume, so coming back from the detail screen counts as another view of
        // the receipts page.
        presenter.trackScreen(Page.RECEIPTS);
    }

    @Override
    public ReceiptPresenter createPresenter() {
        return new ReceiptPresenter(this);
    }

    @Override
    public void addDateSourceItem(BaseDataSourceItem item) {
        adapter.addItem(item);
    }

    @Override
    public EmptyStateDataSourceItem generateNoContentItem() {
        EmptyStateContainer emptyStateContainer = new EmptyStateContainer()
                .setIconId(R.drawable.ic_empty_state_receipts)
                .setContentText(getString(R.string.Receipts_EmptyState_Message));
        return new EmptyStateDataSourceItem(emptyStateContainer, presenter);
    }

    @Override
    public void openReceiptDetail(ReceiptDataSourceItem receiptDataSourceItem) {
        final Intent intent = ReceiptUtil.getIntentForReceiptDetailActivity(getContext(), receiptDataSourceItem.getReceipt().id);
        // request code 1: receipt detail
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 1 forces a refresh; a cancelled return leaves
        // the current list as it is. The adapter is emptied before clearing and reloading so old
        // rows never appear next to reloaded ones.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            adapter.setItems(new ArrayList<>(0));
            presenter.clearReceipts();
            presenter.onReload();
        }
    }
}
