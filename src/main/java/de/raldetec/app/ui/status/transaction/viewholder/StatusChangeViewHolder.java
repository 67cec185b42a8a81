/*
 * Fills a status-change row with four views: a logo taken from the item's User.Status payload, a
 * title, a new-points value and a date line. The date line is built from a formatted string
 * resource. The views are looked up once in the constructor and rewritten on each bind.
 */
package de.raldetec.app.ui.status.transaction.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.status.transaction.viewholder.items.StatusChangeDataSourceItem;
import de.raldetec.util.DateUtil;

import java.util.Date;

public class StatusChangeViewHolder extends BaseViewHolder<StatusChangeDataSourceItem> {

    private final ImageView statusLogo;
    private final TextView statusChange;
    private final TextView statusNewPointsValue;
    private final TextView statusChangeDate;

    public StatusChangeViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_status_change);

        statusLogo = itemView.findViewById(R.id.status_logo);
        statusChange = itemView.findViewById(R.id.status_change);
        statusNewPointsValue = itemView.findViewById(R.id.status_new_points_value);
        statusChangeDate = itemView.findViewById(R.id.state_change_date);
    }

    @Override
    public void onBindViewHolder(StatusChangeDataSourceItem item, @NonNull Bundle payloads) {
        // The payload is used without a null check, so it must be set before binding. The status
        // supplies the drawable resource id for the logo.
        statusLogo.setImageResource(item.getPayload().getLogoId());

        statusChange.setText(R.string.PointsHistory_StatusChange_Title_Bronze);

        statusNewPointsValue.setText("0");

        // DateUtil formats the current moment, and the result fills the placeholder of the date
        // string resource through context.getString.
        statusChangeDate.setText(context.getString(R.string.PointsHistory_StatusChange_Date, DateUtil.formatDateAndTime(new Date())));
    }

}
