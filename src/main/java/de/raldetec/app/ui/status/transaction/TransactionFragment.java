/*
 * Hosts the point transaction list on top of BaseRecyclerFragment, creating a TransactionPresenter
 * with the inherited sdk and opening receipt details when a row asks for them.
 */
package de.raldetec.app.ui.status.transaction;

import de.raldetec.app.ui.common.BaseRecyclerFragment;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.util.ReceiptUtil;

import java.util.ArrayList;
import java.util.List;

public class TransactionFragment extends BaseRecyclerFragment implements TransactionContract.View {

  @Override
  public MvPRecyclerPresenter createPresenter() {
    return new TransactionPresenter(sdk, this);
  }

  @Override
  public void showReceiptDetail(int receiptId) {
    startActivity(ReceiptUtil.getIntentForReceiptDetailActivity(getContext(), receiptId));
  }

  @Override
  public void showEmptyState() {
    // Replaces every adapter item with a single no-content item.
    final List<BaseDataSourceItem> items = new ArrayList<>(2);
    items.add(generateNoContentItem());
    adapter.setItems(items);
  }

  @Override
  protected int getMinimumListItemCount() {
    return 1;
  }
}
