/*
 * Header with a counter badge and add and remove buttons for a shopping list. init inflates the
 * layout and wires both buttons to the presenter handed in through initPresenter, so clicks before
 * that call are ignored. updateCounter switches the badge icon, enables the buttons and writes the
 * count.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;

public class ShoppingListHeader extends FrameLayout{

  private TextView listCountView;
  private ImageView addToListView;
  private Contract.Presenter presenter;
  private ImageView bgCounter;
  private ImageView removeFromListView;
  public static final int MAX_DISPLAYABLE_AMOUNT = 99;

  public ShoppingListHeader(@NonNull Context context) {
    super(context);
    init();
  }

  public ShoppingListHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ShoppingListHeader(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    android.view.View root = LayoutInflater.from(getContext())
        .inflate(R.layout.view_shopping_list_header, this, true);
    bgCounter = root.findViewById(R.id.bg_counter);
    listCountView = root.findViewById(R.id.shopping_list_count);

    addToListView = root.findViewById(R.id.btn_add_to_shopping_list);
    addToListView.setOnClickListener(v -> {
      if (presenter != null) {
        presenter.addToList();
      }
    });

    removeFromListView = root.findViewById(R.id.btn_remove_from_shopping_list);
    removeFromListView.setOnClickListener(v -> {
      if (presenter != null) {
        presenter.removeFromList();
      }
    });
  }

  public void initPresenter(Contract.Presenter p) {
    presenter = p;
  }

  /**
   * Does nothing while the shopping_list boolean resource is false, so the views keep their
   * inflated state.
   */
  public void updateCounter(int count) {
    if(!getContext().getResources().getBoolean(R.bool.shopping_list)){
      return;
    }
    String amount;
    // With zero items only adding is possible and the badge text is cleared.
    if (count == 0) {
      bgCounter.setImageResource(R.drawable.ic_shopping_list);
      removeFromListView.setEnabled(false);
      addToListView.setEnabled(true);
      amount = "";
    } else {
      removeFromListView.setEnabled(true);
      // Adding stops at the display limit: 98 keeps it enabled, 99 disables it.
      addToListView.setEnabled(count < MAX_DISPLAYABLE_AMOUNT);
      bgCounter.setImageResource(R.drawable.ic_shopping_list_counter);
      amount = String.valueOf(count);
      // Only counts above 99 show "99+"; exactly 99 shows "99". A negative count also lands in
      // this branch and is shown as is.
      if(count > MAX_DISPLAYABLE_AMOUNT) {
        amount = "99+";
      }
    }
    listCountView.setText(amount);
  }

  /**
   * The View side receives counts through updateCounter; the Presenter receives the two button
   * actions.
   */
  public interface Contract {
    interface View {
      void updateCounter(int count);
    }

    interface Presenter {
      void addToList();

      void removeFromList();
    }
  }
}
