/*
 * Renders a SummaryData entry as a heading. content always goes into the title view, and title
 * fills the separate top_title view, which is hidden when empty. The edit button shows only for
 * editable entries, and unlike SummaryDataViewHolder no click listener is attached.
 */
package de.raldetec.app.ui.payment.registration.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.data.registration.SummaryData;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.payment.registration.items.SummaryTitleItem;

public class SummaryTitleViewHolder extends BaseViewHolder<SummaryTitleItem> {
  private final TextView title;
  private final TextView topTitle;
  private final ImageView button;

  public SummaryTitleViewHolder(ViewGroup parent) {
    super(parent, R.layout.viewholder_summary_title);

    topTitle = itemView.findViewById(R.id.top_title);
    title = itemView.findViewById(R.id.title);
    button= itemView.findViewById(R.id.button);
  }

  @Override
  public void onBindViewHolder(SummaryTitleItem data, @NonNull Bundle payload) {
    SummaryData summaryData = data.getPayload();

    // TextUtils.isEmpty treats both null and "" as empty; for example, the presenter's
    // SummaryData(null, text, false) hides top_title and shows only text.
    if (TextUtils.isEmpty(summaryData.title)) {
      topTitle.setVisibility(View.GONE);
    } else {
      // Set back to VISIBLE explicitly because a recycled holder may have hidden it for a previous
      // entry.
      topTitle.setVisibility(View.VISIBLE);
      this.topTitle.setText(summaryData.title);
    }

    this.title.setText(summaryData.content);
    button.setVisibility(summaryData.editable ? View.VISIBLE : View.GONE);
  }
}
