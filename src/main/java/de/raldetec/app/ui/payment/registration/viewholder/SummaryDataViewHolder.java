/*
 * Shows one SummaryData entry as a title, a content line and an edit button. The button is shown
 * only for editable entries, and when the item carries a presenter, a click is reported through
 * the nested Presenter interface together with the bound item.
 */
package de.raldetec.app.ui.payment.registration.viewholder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.payment.registration.items.SummaryDataItem;

public class SummaryDataViewHolder extends BaseViewHolder<SummaryDataItem> {
  private final TextView title;
  private final TextView content;
  private final ImageView button;

  public SummaryDataViewHolder(ViewGroup parent) {
    super(parent, R.layout.viewholder_summary_data);

    title = itemView.findViewById(R.id.title);
    content = itemView.findViewById(R.id.content);
    button= itemView.findViewById(R.id.button);
  }

  @Override
  public void onBindViewHolder(SummaryDataItem data, @NonNull Bundle payload) {
    SummaryData summaryData = data.getPayload();

    this.title.setText(summaryData.title);
    this.content.setText(summaryData.content);
    
    // GONE rather than INVISIBLE, so a non-editable row takes no space for the button.
    button.setVisibility(summaryData.editable ? View.VISIBLE : View.GONE);

    if (data.getPresenter() != null) {
      // The lambda captures the item from this bind, so a click reports the entry currently shown
      // in the row.
      button.setOnClickListener(view -> data.getPresenter().onButtonClicked(data));
    }
  }

  /**
   * The implementer receives the whole item and can read its SummaryData payload to tell which
   * entry was tapped.
   */
  public interface Presenter {
    void onButtonClicked(SummaryDataItem data);
  }
}
