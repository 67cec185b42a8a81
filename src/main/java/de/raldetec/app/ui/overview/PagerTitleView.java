/*
 * Shows the title of the ViewPager's current page and cross-fades when it changes. It must sit
 * directly inside a ViewPager. On attach it takes the parent as the pager and registers for page
 * selection and adapter changes. Each of these triggers update, which reads the current page title
 * and animates the swap. Detaching removes the listeners.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;

@ViewPager.DecorView
public class PagerTitleView extends FrameLayout implements ViewPager.OnPageChangeListener
{

    private final Animation fadeOut;
    private final Animation fadeIn;

    private final TextView title;

    private ViewPager viewPager;
    private PagerAdapter adapter;

    /**
     * Kept in a field rather than captured, so animation callbacks still pending from an earlier
     * update set the most recent title.
     */
    private CharSequence newTitle;

    private final DataSetObserver dataSetObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            update();
        }
    };

    public PagerTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The inflated layout must contain a TextView with the pager title id, which is looked up
        // below.
        LayoutInflater.from(context).inflate(R.layout.view_pagertitle, this);

        fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        title = (TextView) findViewById(R.id.pager_title);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (isInEditMode())
            return;

        // The cast assumes the direct parent is a ViewPager; any other parent throws here.
        viewPager = (ViewPager) getParent();
        viewPager.addOnPageChangeListener(this);

        adapter = viewPager.getAdapter();
        // A pager with no adapter yet is tolerated. No observer is registered then, and update
        // returns early on every call, so the title stays unchanged.
        if(adapter != null)
            adapter.registerDataSetObserver(dataSetObserver);

        update();
    }

    private void update()
    {
        if(adapter == null)
            return;
        newTitle = adapter.getPageTitle(viewPager.getCurrentItem());
        // Null or empty titles, and titles equal to the shown text, are ignored, so repeated calls
        // for the same page start no animation.
        if(!TextUtils.isEmpty(newTitle) && !TextUtils.equals(title.getText(), newTitle))
        {
            // The listeners are replaced on every change, so only the latest callbacks run on
            // these shared animation objects.
            fadeIn.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    title.setText(newTitle);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });

            fadeOut.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The text is swapped while invisible at the end of the fade-out, then faded
                    // back in. The fade-in end sets newTitle again in case update changed it
                    // meanwhile.
                    title.setText(newTitle);
                    title.startAnimation(fadeIn);
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });

            title.startAnimation(fadeOut);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if(adapter != null)
            adapter.unregisterDataSetObserver(dataSetObserver);

        if(viewPager != null)
        {
            viewPager.removeOnPageChangeListener(this);
            viewPager = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        update();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

}
