/*
 * Drives the paged receipt list. onCreate clears cached receipts and loads the first batch, and
 * onLoadMore and onReload request further batches from the user data source. Each batch becomes
 * list items, with a year header inserted whenever the year changes, and errors go to the error
 * data source. The detached flag, set in onDestroy, stops late results and clicks from reaching
 * the view. The CompositeDisposable cancels pending loads.
 */
package de.raldetec.app.ui.receipt;

import androidx.core.util.Pair;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.SectionHeaderDataSourceItem;
import de.raldetec.sdk.Receipt;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ReceiptPresenter implements ReceiptContract.Presenter {

    private final ReceiptContract.View view;
    /**
     * Year of the last receipt turned into an item. It is kept across batches so a page that
     * continues the same year gets no second header. The value 0 means no header has been added
     * yet.
     */
    private int lastYear = 0;
    /**
     * Set once in onDestroy and never cleared. It guards the result handler and the forwarding of
     * clicks.
     */
    private boolean detached;
    @Inject
    UserDataSource userRepository;
    @Inject
    ErrorDataSource errorDataSource;
    @Inject
    AnalyticsManager analyticsManager;

    ReceiptPresenter(ReceiptContract.View view){
        this.view = view;
        // Fills the @Inject fields. This must happen in the constructor because onCreate uses
        // userRepository right after the presenter is built.
        BaseApplication.getDataComponent().inject(this);
    }

    /**
     * Starts as true so the list may ask for more before the first batch arrives. AtomicBoolean
     * allows it to be read and set from different threads.
     */
    private final AtomicBoolean hasMoreContent = new AtomicBoolean(true);
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        userRepository.clearReceipts();
        onLoadMore();
    }

    @Override
    public void onDestroy() {
        detached = true;
        compositeDisposable.dispose();
    }

    @Override
    public boolean hasMoreContent() {
        return hasMoreContent.get();
    }

    @Override
    public void setHasMoreContent(boolean hasMoreContent) {
        this.hasMoreContent.set(hasMoreContent);
    }

    @Override
    public void onLoadMore() {
        view.setIsLoading(true);
        // The loading state is shown first, and onReceiptsLoaded switches it off once a batch
        // arrives.
        compositeDisposable.add(userRepository.loadMoreReceipts().subscribe(this::onReceiptsLoaded, throwable -> errorDataSource.errorOccurred(throwable)));
    }

    @Override
    public void onOpenReceiptDetail(ReceiptDataSourceItem receiptDataSourceItem) {
        if(!detached) {
            view.openReceiptDetail(receiptDataSourceItem);
        }
    }

    @Override
    public void onReload() {
        onLoadMore();
    }

    /**
     * The pair's first list is the batch to show. The second list decides hasMoreContent: if it is
     * non-null and non-empty, more pages may follow. A null or empty first list shows the empty
     * state instead of items.
     */
    private void onReceiptsLoaded(Pair<List<Receipt>, List<Receipt>> receiptPair){
        if(!detached) {

            final List<Receipt> receiptList = receiptPair.first;
            final List<Receipt> allReceipts = receiptPair.second;
            setHasMoreContent(allReceipts != null && !allReceipts.isEmpty());

            if (receiptList == null || receiptList.isEmpty()) {
                view.showEmptyState();
            } else {
                List<BaseDataSourceItem> dataSourceItems = new ArrayList<>(receiptList.size());
                for (Receipt receipt : receiptList) {
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(receipt.date);
                    final int thisYear = calendar.get(Calendar.YEAR);
                    // Example: receipts in years A, A, B become header A, two receipt rows, header
                    // B, one receipt row.
                    if (lastYear == 0 || lastYear != thisYear) {
                        lastYear = thisYear;
                        dataSourceItems.add(new SectionHeaderDataSourceItem(String.valueOf(lastYear)));
                    }
                    // setIsOdd gets the receipt's index within this batch only. The odd/even
                    // pattern therefore restarts with each batch and does not count header rows.
                    dataSourceItems.add(new ReceiptDataSourceItem(this).setReceipt(receipt).setIsOdd(receiptList.indexOf(receipt)));
                }
                view.setData(dataSourceItems);
            }
            view.setIsLoading(false);
        }
    }

    @Override
    public void clearReceipts() {
        userRepository.clearReceipts();
    }

    @Override
    public void trackScreen(@NotNull Page page, @NotNull Dimension... optionalDimensions) {
        // Only the page is forwarded to analytics; the optional dimensions are not passed on.
        analyticsManager.trackScreen(page);
    }

    @NotNull
    @Override
    public CompositeDisposable getCompositeDisposable() {
        return this.compositeDisposable;
    }
}
