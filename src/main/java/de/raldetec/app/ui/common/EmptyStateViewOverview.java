package de.raldetec.app.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EmptyStateContainer;

/**
 * Empty-state view built from the overview layout; it shows nothing when asked for an empty state.
 */
public class EmptyStateViewOverview extends EmptyStateView {


  public EmptyStateViewOverview(@NonNull Context context) {
    this(context, null);
  }

  public EmptyStateViewOverview(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * All work is done by the parent constructor, which inflates this class's layout through the
   * getLayoutId override.
   */
  public EmptyStateViewOverview(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_empty_state_overview;
  }

  @Override
  public void showEmptyState(EmptyStateContainer container, @Nullable OnReloadListener onReloadListener) {
    // the overview variant does not show an empty state
  }
}
