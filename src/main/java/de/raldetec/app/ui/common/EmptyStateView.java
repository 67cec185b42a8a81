/*
 * Shows an icon, a message and an optional retry button, each taken from an EmptyStateContainer.
 * The view injects its error data source in the constructor and then inflates the layout that
 * getLayoutId returns. A button click first clears the recorded errors, then calls the container's
 * own button listener if it has one, or else the reload listener.
 */
package de.raldetec.app.ui.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.ui.common.items.EmptyStateContainer;

import javax.inject.Inject;

public class EmptyStateView extends FrameLayout {

  @Inject
  ErrorDataSource errorDataSource;

  private final ImageView imgLogo;
  private final TextView contentText;
  private final Button btnReload;

  public EmptyStateView(@NonNull Context context) {
    this(context, null);
  }

  public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmptyStateView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Injection comes first so that errorDataSource is set before any click handler can use it.
    BaseApplication.getDataComponent().inject(this);

    // Subclasses change the inflated layout by overriding getLayoutId; it runs from this
    // constructor, before the subclass's fields exist.
    LayoutInflater.from(context).inflate(getLayoutId(), this);

    imgLogo = findViewById(R.id.icon);
    contentText = findViewById(R.id.content_text);
    btnReload = findViewById(R.id.btn_retry);
    setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  @LayoutRes
  protected int getLayoutId() {
    return R.layout.view_empty_state;
  }

  public void showEmptyState(EmptyStateContainer container, @Nullable OnReloadListener onReloadListener) {
    // The icon view may be missing from a layout. The text and button views are not checked, so a
    // layout used with this method must contain both.
    if (imgLogo != null) {
      // A resource id of 0 means no icon, and the icon is then hidden.
      if (container.getIconId() != 0) {
        imgLogo.setImageResource(container.getIconId());
        imgLogo.setVisibility(View.VISIBLE);
      } else {
        imgLogo.setVisibility(View.GONE);
      }
    }
    if (!TextUtils.isEmpty(container.getContentText())) {
      contentText.setText(container.getContentText());
      contentText.setVisibility(VISIBLE);
    } else {
      contentText.setVisibility(GONE);
    }
    // The button shows only when there is both a reload listener and a non-empty label; otherwise
    // it stays hidden.
    if (onReloadListener != null && !TextUtils.isEmpty(container.getBtnLabel())) {
      btnReload.setText(container.getBtnLabel());
      if (container.getButtonClickListener() != null) {
        btnReload.setOnClickListener(view -> {
          errorDataSource.clearErrors();
          container.getButtonClickListener().onButtonClicked();
        });
      } else {
        btnReload.setOnClickListener(view -> {
          errorDataSource.clearErrors();
          onReloadListener.onReload();
        });
      }
      btnReload.setVisibility(VISIBLE);
    } else {
      btnReload.setVisibility(GONE);
    }
  }

  public interface OnReloadListener {
    void onReload();
  }
}
