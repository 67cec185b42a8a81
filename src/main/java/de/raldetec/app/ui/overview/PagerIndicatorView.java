/*
 * Draws one dot per ViewPager page and marks the dot of the current page as selected. It binds to
 * a pager either by being placed inside one, which is picked up on attach, or through
 * setViewPager. Once bound it listens for page selection and for adapter data changes, and each of
 * these rebuilds the dot count and the selection. Detaching drops both listeners and both
 * references.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;

/**
 * The decor annotation makes ViewPager keep this view as a fixed child rather than a page, which
 * is what lets the parent check in onAttachedToWindow work.
 */
@ViewPager.DecorView
public class PagerIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener
{

    private ViewPager viewPager;
    private PagerAdapter adapter;

    /**
     * Fires when the adapter reports changed data, so added or removed pages change the number of
     * dots.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            update();
        }
    };

    public PagerIndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.setGravity(Gravity.BOTTOM | Gravity.CENTER);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Skipped in the layout editor, which has no real pager or adapter.
        if (isInEditMode())
            return;

        if (getParent() instanceof ViewPager)
            initViewPager((ViewPager) getParent());

    }

    public void setViewPager(ViewPager viewPager)
    {
        initViewPager(viewPager);
    }

    /**
     * The pager's adapter is read only once here, so it must already be set before binding. A
     * later adapter swap is not followed.
     */
    private void initViewPager(ViewPager viewPager)
    {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        adapter = this.viewPager.getAdapter();
        adapter.registerDataSetObserver(dataSetObserver);
        update();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if(adapter != null)
        {
            adapter.unregisterDataSetObserver(dataSetObserver);
            adapter = null;
        }

        if(viewPager != null)
        {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }

        super.onDetachedFromWindow();
    }

    private void update()
    {
        updateCount();
        updateCurrent();
    }

    private void updateCurrent()
    {
        // Selection is by position: child i is selected exactly when i equals the current item,
        // and every other dot is cleared.
        int currentItem = viewPager.getCurrentItem();
        for(int i = 0; i < getChildCount(); i++)
            getChildAt(i).setSelected(i == currentItem);
    }

    private void updateCount()
    {
        int count = adapter.getCount();
        // Dots are added or removed one at a time until the count matches. For example, five dots
        // and three pages removes two from the front, since all dots look alike. Zero pages leaves
        // no dots.
        while(getChildCount() != count)
        {
            if (getChildCount() > count)
                removeViewAt(0);

            if(getChildCount() < count)
            {
                ImageView imageView = new ImageView(getContext());
                final int margin = getContext().getResources().getDimensionPixelSize(R.dimen.half_grid_unit);
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(margin, 0, margin, 0);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.pager_indicator);
                addView(imageView);
            }
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        update();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

}
