/*
 * Joins the recycler and loading view roles with a receipt-detail navigation call. It makes the
 * presenter also act as listener for transaction rows and the load-more row, so one object handles
 * both list data and row clicks.
 */
package de.raldetec.app.ui.status.transaction;

import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;
import de.raldetec.app.ui.status.transaction.viewholder.LoadMoreViewHolder;
import de.raldetec.app.ui.status.transaction.viewholder.TransactionViewHolder;

public class TransactionContract {

  public interface View extends MvpRecyclerView, MvPLoadingView {
    void showReceiptDetail(int receiptId);
  }

  public interface Presenter extends MvPRecyclerPresenter, TransactionViewHolder.Listener, LoadMoreViewHolder.Presenter {

  }
}
