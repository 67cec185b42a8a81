/*
 * Renders a shop's opening times as a two-column table, one row per opening showing the day and
 * the hours, and hides itself when no opening can be shown. setHours clears earlier rows, inflates
 * a fixed layout into the table, parses the shop's openings, then appends one row per opening.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import de.raldetec.app.R;
import de.raldetec.app.util.HoursUtils;
import de.raldetec.app.util.IllegalShopHoursException;
import de.raldetec.sdk.Shop;
import de.raldetec.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class HoursView extends TableLayout {

    public HoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Columns may shrink, so long day or hours text wraps instead of widening the table.
        setShrinkAllColumns(true);
    }

    public void setHours(Shop shop) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_hours, this);

        // Starting empty means a parse failure, which is only logged, falls through to the GONE
        // branch.
        List<HoursUtils.Opening> openings = new ArrayList<>();

        try {
            openings = HoursUtils.parseOpenings(shop);
        }
        catch (IllegalShopHoursException e) {
            LogUtil.logException(HoursView.class, e);
        }

        if (!openings.isEmpty()) {
            setVisibility(VISIBLE);
            for (HoursUtils.Opening opening : openings) {

                // Inflated without attaching so the row itself is returned; its children 0 and 1
                // are cast to TextView.
                TableRow tableRow = (TableRow) inflater.inflate(R.layout.row_hours, this, false);


                TextView dayText = (TextView) tableRow.getChildAt(0);
                TextView hoursText = (TextView) tableRow.getChildAt(1);

                dayText.setText(opening.formatDay(getContext()));
                hoursText.setText(opening.formatHours());

                addView(tableRow);
            }
        }
        else {
            setVisibility(GONE);
        }
    }
}
