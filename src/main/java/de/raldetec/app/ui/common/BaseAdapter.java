/*
 * Keeps a RecyclerView's rows in step with a list of data-source items. Every change, whether a
 * full replacement, an append or a removal, becomes a new list passed to merge. merge computes a
 * DiffUtil diff on a background thread and applies it on the main thread. The shared
 * BaseDataSource supplies positions, view types and view-holder classes. pendingItems holds the
 * list whose diff is still running, so edits made before that diff lands start from the newest
 * list and not the shown one.
 */
package de.raldetec.app.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.ui.common.items.BaseDataSourceItem;
import de.raldetec.app.ui.common.items.EmptyStateDataSourceItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.util.LogUtil;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  /**
   * Holds the rows currently displayed. It is replaced only after a diff has been dispatched, so
   * until then every position and count comes from the previous list.
   */
  private final BaseDataSource dataSource = new BaseDataSource();

  private Disposable disposable;

  /**
   * Last list handed to merge whose diff has not yet arrived; null when no diff is running.
   */
  @Nullable
  private List<BaseDataSourceItem> pendingItems;

  @Nullable
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // The view holder is built by reflection, so every holder class must declare a constructor
    // that takes just the parent ViewGroup.
    Class<? extends BaseViewHolder> viewHolderClass = dataSource.getViewHolderClassForViewType(viewType);
    BaseViewHolder viewHolder = null;
    if (viewHolderClass != null) {
      try {
        Constructor<?> ctor = viewHolderClass.getDeclaredConstructor(ViewGroup.class);
        viewHolder = (BaseViewHolder) ctor.newInstance(viewGroup);
      }
      catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
        // Any reflection failure is logged and null is returned; an unknown view type also ends in
        // null.
        LogUtil.logException(BaseAdapter.class, e);
      }
    }
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
    this.onBindViewHolder(baseViewHolder, position, null);
  }

  @Override
  public int getItemViewType(int position) {
    return dataSource.getViewTypeForPosition(position);
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position, @NonNull List<Object> payloads) {
    BaseDataSourceItem dataSourceItem = dataSource.get(position);

    // An empty-state row is drawn full screen only when it is the first row, e.g. a lone row at
    // position 0, but not at position 3 below other rows.
    if (dataSourceItem instanceof EmptyStateDataSourceItem) {
      ((EmptyStateDataSourceItem) dataSourceItem).setFullScreen(position == 0);
    }

    baseViewHolder.onBindViewHolderInternal(dataSourceItem, payloads);
  }

  @Override
  public int getItemCount() {
    return dataSource.size();
  }

  public void setItems(List<BaseDataSourceItem> dataSourceItems) {
    merge(dataSourceItems);
  }


  private void merge(final List<BaseDataSourceItem> items) {
    BaseAdapter adapter = this;

    Single<DiffUtil.DiffResult> result = Single.create(emitter -> {
      emitter.onSuccess(DiffUtil.calculateDiff(new SourceItemDiffCallback(dataSource, items)));
    });

    // Cancels a diff still running so that only the newest list is applied and later results
    // cannot overwrite it.
    if (disposable != null)
      disposable.dispose();
    pendingItems = items;

    disposable = result.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            diffResult -> {
              pendingItems = null;
              diffResult.dispatchUpdatesTo(adapter);
              dataSource.clear();
              dataSource.addAll(items);
            });
  }


  private void addItem(int position, BaseDataSourceItem dataSourceItem) {
    // Starts from the pending list if a diff is running, otherwise from a copy of the shown rows,
    // so back-to-back edits build on each other.
    List<BaseDataSourceItem> items = pendingItems != null ? new ArrayList<>(pendingItems) : new ArrayList<>(dataSource);
    items.add(position, dataSourceItem);
    // Adding real content drops the first empty-state row found in the shown data source.
    if (!(dataSourceItem instanceof EmptyStateDataSourceItem)) {
      items.remove(findFirstItem(EmptyStateDataSourceItem.class));
    }
    merge(items);
  }


  @Deprecated
  public void addItem(BaseDataSourceItem dataSourceItem) {
    // Appends at the end of the newest list, e.g. index 3 when three rows are shown and no diff is
    // pending.
    addItem(pendingItems != null ? pendingItems.size() : dataSource.size(), dataSourceItem);
  }

  public void removeItem(BaseDataSourceItem dataSourceItem) {
    List<BaseDataSourceItem> items = pendingItems != null ? new ArrayList<>(pendingItems) : new ArrayList<>(dataSource);
    items.remove(dataSourceItem);
    merge(items);
  }

  @Nullable @SuppressWarnings("unchecked")
  public <T extends BaseDataSourceItem> T findFirstItem(Class<T> dataSourceItemClass) {
    return dataSource.findItem(dataSourceItemClass);
  }

  public <T extends BaseDataSourceItem> List<T> findItems(Class<T> dataSourceItemClass) {
    return dataSource.findItems(dataSourceItemClass);
  }

  public <T extends BaseDataSourceItem> void updateItem(Class<T> dataSourceItemClass) {
    for (BaseDataSourceItem dataSourceItem : findItems(dataSourceItemClass)) {
      // Rebinds each matching row in place at its index in the shown data source, without running
      // a diff.
      notifyItemChanged(dataSource.indexOf(dataSourceItem));
    }
  }

  public BaseDataSource getDataSource() {
    return dataSource;
  }
}
