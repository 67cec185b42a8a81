/*
 * Shows the user's current point total in a header row. The total is read from the DbUser stored
 * as the PointDataSourceItem's payload and written into one text view.
 */
package de.raldetec.app.ui.status.transaction.viewholder;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.status.transaction.viewholder.items.PointDataSourceItem;
import de.raldetec.database.entity.DbUser;

public class PointHeaderViewHolder extends BaseViewHolder<PointDataSourceItem> {

    private final TextView currentPoints;

    public PointHeaderViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_point_header);

        currentPoints = itemView.findViewById(R.id.current_points_value);
    }

    @Override
    public void onBindViewHolder(PointDataSourceItem item, @NonNull Bundle payloads) {
        final DbUser user = item.getPayload();
        // With no user the view keeps its previous text, so a recycled holder can still show an
        // earlier value until a user is set.
        if (user == null) {
            return;
        }

        // The points are turned into plain decimal text, so 1250 shows as "1250".
        currentPoints.setText(String.valueOf(user.points));
    }
}
