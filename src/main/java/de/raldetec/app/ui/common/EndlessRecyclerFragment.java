/*
 * Adds paging to BaseRecyclerFragment. A scroll listener asks the presenter for more content when
 * the last visible row reaches 70% of the item count. The request is made only if the presenter
 * reports more content and no load is running.
 */
package de.raldetec.app.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.raldetec.app.ui.common.mvp.presenter.MvPRecyclerPresenter;

public abstract class EndlessRecyclerFragment<P extends MvPRecyclerPresenter> extends BaseRecyclerFragment<P> {

  private static final float PAGING_ACTIVATED_OFFSET = 0.7f;

  @CallSuper @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The listener needs the RecyclerView, which only exists once the base class has built the
    // view.
    recyclerView.addOnScrollListener(new EndlessListener());
  }

  protected void loadMoreIfAvailable() {
    if (presenter.hasMoreContent() && presenter != null && !isLoading()) {
      presenter.onLoadMore();
    }
  }

  @Override
  public abstract P createPresenter();

  private class EndlessListener extends RecyclerView.OnScrollListener {


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);

      LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();

      int updatedItemCount = manager.getItemCount();

      // With 20 rows the threshold is 14.0, so the request is made once row 14 is the last visible
      // one. It repeats on every later scroll event until isLoading becomes true or the presenter
      // reports no more content.
      if (manager.findLastVisibleItemPosition() >= updatedItemCount * PAGING_ACTIVATED_OFFSET)
        loadMoreIfAvailable();
    }
  }

}
