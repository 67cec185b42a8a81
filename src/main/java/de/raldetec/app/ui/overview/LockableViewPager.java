/*
 * Blocks user swipes while locked by refusing both to intercept and to handle touch events;
 * unlocked, both calls go to ViewPager as usual.
 */
package de.raldetec.app.ui.overview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A view pager whose pages can be locked against swiping; a locked pager changes pages only by code.
 */
public class LockableViewPager extends ViewPager {

    private boolean locked;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked leaves the gesture to the child views instead of turning it
        // into a page drag.
        return !locked && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !locked && super.onTouchEvent(event);
    }
}
