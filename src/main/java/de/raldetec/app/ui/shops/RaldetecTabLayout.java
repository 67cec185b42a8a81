/*
 * Two-tab header placed inside a ViewPager as a decor view: the map tab stands for page 0 and the
 * list tab for page 1. On attach it registers with the parent pager for adapter and page changes,
 * copies the page titles and marks the current tab. A tab is marked by the level of the
 * ClipDrawable under each button, where the full level shows the line and zero hides it. Clicks
 * switch the pager page, and page selection animates the two lines. The parent must be a
 * ViewPager, since onAttachedToWindow and onClick cast getParent to one.
 */
package de.raldetec.app.ui.shops;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;
import de.raldetec.util.LogUtil;

@ViewPager.DecorView
public class RaldetecTabLayout extends LinearLayout
        implements ViewPager.OnAdapterChangeListener,
        View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private static final int PAGE_INDEX_MAP = 0;
    private static final int PAGE_INDEX_LIST = 1;
    /**
     * ClipDrawable levels run from 0, nothing shown, to 10000, fully shown.
     */
    private static final int DRAWABLE_LEVEL_MAX = 10000;
    private static final int DRAWABLE_LEVEL_MIN = 0;

    private final ClipDrawable mapClip;
    private final ClipDrawable listClip;
    private final TextView mapButton;
    private final TextView listButton;

    public RaldetecTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.view_raldetec_tablayout, this, true);
        mapButton = findViewById(R.id.tab_1);
        listButton = findViewById(R.id.tab_2);
        mapButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        // Index 3 of getCompoundDrawables is the bottom drawable; the cast only works if the
        // layout puts a ClipDrawable there.
        mapClip = (ClipDrawable) mapButton.getCompoundDrawables()[3];
        listClip = (ClipDrawable) listButton.getCompoundDrawables()[3];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ViewPager.DecorView annotation lets the pager keep this view as a decor child
        // instead of treating it as a page.
        ViewPager parentPager = (ViewPager) getParent();
        parentPager.addOnAdapterChangeListener(this);
        parentPager.addOnPageChangeListener(this);
        // Adapter and current page are read once at attach time; later adapter swaps go through
        // onAdapterChanged.
        setTitlesFrom(parentPager.getAdapter());
        setActiveTab(parentPager.getCurrentItem());
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter pagerAdapter, @Nullable PagerAdapter pagerAdapter1) {
        // The third argument is the new adapter; when it is null the old titles and lines stay as
        // they are.
        if (pagerAdapter1 == null) return;
        setTitlesFrom(pagerAdapter1);
        setActiveTab(viewPager.getCurrentItem());

    }

    /**
     * Jumps without animation; a position other than 0 or 1 leaves both levels unchanged.
     */
    private void setActiveTab(int position) {
        switch (position) {
            case PAGE_INDEX_MAP:
                mapClip.setLevel(DRAWABLE_LEVEL_MAX);
                listClip.setLevel(DRAWABLE_LEVEL_MIN);
                break;
            case PAGE_INDEX_LIST:
                mapClip.setLevel(DRAWABLE_LEVEL_MIN);
                listClip.setLevel(DRAWABLE_LEVEL_MAX);
        }
    }

    private void setTitlesFrom(PagerAdapter adapter) {
        // In the layout editor preview there is no pager adapter, so fixed string resources are
        // shown instead.
        if (isInEditMode()) {
            mapButton.setText(R.string.ShopFinder_Map_Title);
            listButton.setText(R.string.ShopFinder_List_Title);
            return;
        }
        // A wrong page count is only logged; titles are still read from positions 0 and 1.
        if (adapter.getCount() != 2) {
            LogUtil.logException(RaldetecTabLayout.class, new IllegalArgumentException("this tablayout expects exactly 2 pager adapter items"));
        }
        mapButton.setText(adapter.getPageTitle(PAGE_INDEX_MAP));
        listButton.setText(adapter.getPageTitle(PAGE_INDEX_LIST));
    }

    @Override
    public void onClick(View v) {
        ViewPager pager = (ViewPager) getParent();
        // Any view other than the map button, in practice the list button, selects the list page.
        if (v.equals(mapButton)) {
            pager.setCurrentItem(PAGE_INDEX_MAP);
        } else {
            pager.setCurrentItem(PAGE_INDEX_LIST);
        }
    }

    private void animateTabLineTo(int index) {
        // Example: with a short animation time of 200 ms, the delayed animator starts at 100 ms
        // and ends at 300 ms.
        int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator selectAnimator;
        ObjectAnimator deselectAnimator;
        switch (index) {
            // For page 0 the list line shrinks from full to zero at once, while the map line grows
            // from zero to full after the delay.
            case 0:
                selectAnimator = ObjectAnimator.ofInt(listClip, "level", DRAWABLE_LEVEL_MAX, DRAWABLE_LEVEL_MIN);
                deselectAnimator = ObjectAnimator.ofInt(mapClip, "level", DRAWABLE_LEVEL_MIN, DRAWABLE_LEVEL_MAX);
                break;
            case 1:
                selectAnimator = ObjectAnimator.ofInt(mapClip, "level", DRAWABLE_LEVEL_MAX, DRAWABLE_LEVEL_MIN);
                deselectAnimator = ObjectAnimator.ofInt(listClip, "level", DRAWABLE_LEVEL_MIN, DRAWABLE_LEVEL_MAX);
                break;
            default:
                // An unknown index is logged and no animation runs, so both lines keep their
                // current levels.
                LogUtil.logException(RaldetecTabLayout.class, new IllegalArgumentException("no animations defined for tab index " + index));
                return;
        }
        // The cast truncates, so a duration of 201 ms gives a 100 ms delay.
        deselectAnimator.setStartDelay((long) (duration * 0.5));
        animatorSet.playTogether(selectAnimator, deselectAnimator);
        animatorSet.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page changes are animated here, while setActiveTab only sets levels directly on attach and
     * when the adapter changes.
     */
    @Override
    public void onPageSelected(int position) {
        animateTabLineTo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
