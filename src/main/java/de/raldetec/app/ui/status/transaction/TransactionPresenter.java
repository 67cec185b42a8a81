package de.raldetec.app.ui.status.transaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyDataSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.PaperTopViewholder;
import de.raldetec.app.ui.status.transaction.viewholder.items.LoadMoreDataSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.items.PointDataSourceItem;
import de.raldetec.app.ui.status.transaction.viewholder.items.TransactionDataSourceItem;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.UserPointTransaction;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Loads point transactions in pages of TRANSACTION_LIMIT, with the user's point summary as the
 * first row.
 */
public class TransactionPresenter implements TransactionContract.Presenter {

  private static final int TRANSACTION_LIMIT = 10;

  /**
   * Set in onDestroy. Click handlers and SDK callbacks check it and do nothing afterwards.
   */
  boolean detached;

  private final Sdk sdk;
  private final TransactionContract.View view;
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Every transaction loaded so far. Its size is the offset for the next page.
   */
  private final List<UserPointTransaction> transactions = new ArrayList<>(0);

  @Inject
  ErrorDataSource errorDataSource;

  @Inject
  UserDataSource userDataSource;

  TransactionPresenter(Sdk sdk, TransactionContract.View view) {
    this.sdk = sdk;
    this.view = view;
  }

  @Override
  public void onTransactionShowReceipt(TransactionDataSourceItem item) {
    if (detached) {
      return;
    }
    view.showReceiptDetail(item.getPayload().getReceiptId());
  }

  @Override
  public void onLoadMoreClicked(LoadMoreDataSourceItem item) {
    if (detached) {
      return;
    }
    onLoadMore();
  }

  @Override
  public void onLoadMore() {
    view.setIsLoading(true);

    // Takes the current user once and starts a fresh list with the point item, then loads the next
    // page at offset transactions.size(), e.g. 20 after two full pages.
    Disposable disposable = userDataSource.observeUser()
        .firstElement()
        .toObservable()
        .map(user -> {
          List<BaseDataSourceItem> list = new ArrayList<>();
          list.add(new PointDataSourceItem(user));
          return list;
        })
        .concatMap(pointItems ->
            loadTransactionPoints(TRANSACTION_LIMIT, transactions.size())
                .doAfterNext(transactionsLoaded ->
                    updateList(transactionsLoaded == null ? new ArrayList<>(0) : transactionsLoaded, pointItems))
        )
        .doFinally(() -> view.setIsLoading(false))
        .doOnError(e -> errorDataSource.errorOccurred(e))
        .subscribe(ignored -> { }, e -> { });

    compositeDisposable.add(disposable);
  }

  /**
   * @param newTransactions can be empty but must not be null!
   * @param items           list the new items are added to; it is passed to the view as its data
   */
  private void updateList(@NonNull List<UserPointTransaction> newTransactions, List<BaseDataSourceItem> items) {
    // first call to show paper top
    if (transactions.isEmpty() && !newTransactions.isEmpty()) {
      items.add(new EmptyDataSourceItem(PaperTopViewholder.class));
    }

    // add new transactions to list
    if (!newTransactions.isEmpty()) {
      int index = 0;

      // keep all transactions loaded so far
      transactions.addAll(newTransactions);

      // add all transactions to the items, then show them
      for (UserPointTransaction transaction : transactions) {
        // items is rebuilt on every load, so every accumulated transaction is added again. index
        // counts from 0 across all of them.
        items.add(new TransactionDataSourceItem(this).setTransaction(transaction).setIsOdd(index++));
      }

      // if we already have a load more item, remove it, we will regenerate it
      final BaseDataSourceItem lastDataSourceItem = view.findFirstItem(LoadMoreDataSourceItem.class);
      if (lastDataSourceItem != null) {
        view.removeDateSourceItem(lastDataSourceItem);
      }

      // if the amount of newTransactions reaches the limit, then add the load more button
      if (newTransactions.size() >= TRANSACTION_LIMIT) {
        // added after all received items
        items.add(new LoadMoreDataSourceItem(this));
      }
      view.setData(items);
    } else {
      // if we have nothing to add anymore, remove earlier added load more item
      final BaseDataSourceItem lastDataSourceItem = view.findFirstItem(LoadMoreDataSourceItem.class);
      // Reached when a load returns nothing, e.g. after a last page of exactly 10. The point item
      // built for this load is then not shown unless the list is empty.
      if (lastDataSourceItem != null) {
        view.removeDateSourceItem(lastDataSourceItem);
      }
    }

    // if we have no elements at all to show, add the no content item
    if (transactions.isEmpty()) {
      // No transactions at all: the rows are the point item and the no-content item.
      items.add(view.generateNoContentItem());
      view.setData(items);
    }
  }

  @Override
  public void onCreate() {
    // inject early as possible!
    BaseApplication.getDataComponent().inject(this);

    // onLoadMore uses userDataSource and errorDataSource, so injection must come before this call.
    onReload();
  }

  @Override
  public void onDestroy() {
    detached = true;
    // A disposed CompositeDisposable disposes anything added later, so loads started after this
    // are cancelled at once.
    compositeDisposable.dispose();
  }

  @Override
  public void onReload() {
    onLoadMore();
  }

  @Override
  public boolean hasMoreContent() {
    return false;
  }

  @Override
  public void setHasMoreContent(boolean hasMore) {

  }

  private Observable<List<UserPointTransaction>> loadTransactionPoints(int limit, int offset) {
    // Wraps the callback API in an Observable that emits one list, then completes. A null result
    // becomes an empty list.
    return Observable.<List<UserPointTransaction>>create(emitter -> sdk.getUserPointTransactions(limit, offset, new Callback<List<UserPointTransaction>>() {
      @Override
      public void onSuccess(@Nullable List<UserPointTransaction> result) {
        // After onDestroy the result is dropped, and the subscription is already disposed by then.
        if (detached) {
          return;
        }

        emitter.onNext(result == null ? new ArrayList<UserPointTransaction>(0) : result);
        emitter.onComplete();
      }

      @Override
      public void onError(Throwable e) {
        emitter.onError(e);
      }
    }));
  }

  @NotNull
  @Override
  public CompositeDisposable getCompositeDisposable() {
    return this.compositeDisposable;
  }
}
