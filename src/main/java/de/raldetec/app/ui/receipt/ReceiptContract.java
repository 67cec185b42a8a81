/*
 * Defines the paged receipt list screen. The view is a recycler view with a loading state that can
 * open one receipt's detail. The presenter drives paging, handles row clicks, tracks screens and
 * clears cached receipts.
 */
package de.raldetec.app.ui.receipt;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;
import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.app.ui.common.mvp.view.MvpRecyclerView;

/**
 * Contract class for receipt ui.
 */
class ReceiptContract {

    public interface View extends MvpRecyclerView, MvPLoadingView{

        void openReceiptDetail(ReceiptDataSourceItem receiptDataSourceItem);
    }

    interface Presenter extends MvPRecyclerPresenter, ReceiptViewHolder.Listener, ScreenTrackingPresenter {
        void clearReceipts();
    }
}
