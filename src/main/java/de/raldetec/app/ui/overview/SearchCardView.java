/*
 * Card that inflates the search card layout into itself and centers its content.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import de.raldetec.app.R;

public class SearchCardView extends RelativeLayout
{

    public SearchCardView(Context context)
    {
        this(context, null);
    }

    public SearchCardView(Context context, AttributeSet attrs)
    {
       this(context, attrs, 0);
    }

    public SearchCardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_card_search, this);
        setGravity(Gravity.CENTER);
    }

    /**
     * Passes the listener to the inner search button rather than to the card itself.
     */
    @Override
    public void setOnClickListener(OnClickListener l)
    {
        final View startSearch = findViewById(R.id.view_card_search_button);
        startSearch.setOnClickListener(l);
    }

}
