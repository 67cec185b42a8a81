/*
 * A LinearLayout that inflates its own tab bar and view pager, then labels the tabs from the
 * pager's adapter. The constructor inflates the layout, and onAttachedToWindow later looks up the
 * pager and tab bar inside it. Tabs are filled only once the view is attached, so the adapter must
 * already be set on the pager by then. In the layout editor, fixed titles are shown and the
 * adapter is never read.
 */
package com.dratarel.vpmarktkauf.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dratarel.vpmarktkauf.R;

import de.raldetec.app.ui.shops.RaldetecTabLayout;
import de.raldetec.util.LogUtil;

public class MarktkaufTabLayout extends LinearLayout {

    /**
     * Adapter positions the tabs are read from: the map page at 0 and the list page at 1.
     */
    private static final int PAGE_INDEX_MAP = 0;
    private static final int PAGE_INDEX_LIST = 1;

    /**
     * Stays null until onAttachedToWindow runs.
     */
    private ViewPager viewPager;

    public MarktkaufTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public MarktkaufTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarktkaufTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //inflate custom layout
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this layout, which the
        // findViewById calls later depend on.
        inflater.inflate(R.layout.view_marktkauf_tab_layout, this, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //set viewpager
        viewPager = findViewById(R.id.fragment_shops_viewpager);
        //titles
        setTitlesFrom(viewPager.getAdapter());
    }

    private void setTitlesFrom(PagerAdapter adapter) {
        //get tablayout
        final TabLayout tabLayout = findViewById(R.id.fragment_shops_tab_layout);
        // In the layout editor there is no real adapter, so two titles from string resources stand
        // in for the map and list pages.
        if (isInEditMode()) {
            //in editor mode we can't load elements.. just add fake titles
            tabLayout.addTab(tabLayout.newTab().setText(R.string.ShopFinder_Map_Title));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.ShopFinder_List_Title));
        } else {
            //set the titles from the adapter
            if(adapter.getCount() != 2){
                // A count other than 2 is only logged, with RaldetecTabLayout as the tag class,
                // and execution carries on to read titles at positions 0 and 1.
                LogUtil.logException(RaldetecTabLayout.class, new IllegalArgumentException("this tablayout expects exactly 2 pager adapter items"));
            }
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(PAGE_INDEX_MAP)));
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(PAGE_INDEX_LIST)));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            // setupWithViewPager links the tab bar to the pager, so selecting a tab changes the
            // page and swiping changes the selected tab; it also fills the tabs from the adapter's
            // page titles.
            tabLayout.setupWithViewPager(viewPager);
        }
    }
}
