/*
 * Linear layout whose children mirror an adapter. setAdapter moves the single DataSetObserver from
 * the old adapter to the new one and rebuilds at once. Every later change or invalidation rebuilds
 * again through updateChildren.
 */
package de.raldetec.app.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * A linear layout that shows one child view for each item of an adapter and follows its changes.
 */
public class AdapteredLinearLayout extends LinearLayout {

    @Nullable
    private Adapter adapter;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateChildren();
        }

        @Override
        public void onInvalidated() {
            updateChildren();
        }
    };

    public AdapteredLinearLayout(Context context) {
        super(context);
    }

    public AdapteredLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapteredLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(@Nullable Adapter adapter) {
        if (this.adapter != null) {
            // Unregistering first keeps the old adapter from rebuilding this layout after it has
            // been replaced.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        updateChildren();
    }

    @Nullable
    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Replaces the children by the adapter's views.
     */
    protected void updateChildren() {
        // Each rebuild drops all children and asks for every view with a null convertView, so a
        // 20-item adapter is asked for 20 views on every change; a null adapter leaves the layout
        // empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
