/*
 * Fades an AppBarLayout as it scrolls away by setting its alpha from the vertical offset. The
 * listener that does this is attached when the coordinator layout asks layoutDependsOn.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutScrollBehavior extends AppBarLayout.Behavior{

    public AppBarLayoutScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private class OnOffsetChangeListener implements AppBarLayout.OnOffsetChangedListener {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Example: with a height of 200 px, an offset of -50 gives (-50 + 200) / 200 = 0.75.
            // An offset of 0 gives full opacity, and -200 makes the bar transparent.
            float height = (float) appBarLayout.getHeight();
            appBarLayout.setAlpha(((float) i + height) / height);
        }
    }

    private final OnOffsetChangeListener offsetChangeListener = new OnOffsetChangeListener();

    @SuppressWarnings("unchecked")
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, AppBarLayout child, View dependency) {
        // layoutDependsOn can be called many times during layout. Removing the same listener
        // instance before adding it keeps exactly one registration, and the remove does nothing on
        // the first call.
        child.removeOnOffsetChangedListener(offsetChangeListener);
        child.addOnOffsetChangedListener(offsetChangeListener);
        return super.layoutDependsOn(parent, child, dependency);
    }

}
