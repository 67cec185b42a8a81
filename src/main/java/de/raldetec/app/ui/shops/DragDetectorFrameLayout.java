/*
 * Measures each touch from ACTION_DOWN to ACTION_UP in uptime milliseconds and calls the
 * registered listener when the touch lasted longer than the threshold. All events still go on to
 * the children.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame layout that notifies a listener when a touch lasts longer than {@link #SCROLL_TIME} milliseconds
 */

public class DragDetectorFrameLayout extends FrameLayout {

    private static final long SCROLL_TIME = 200;
    /**
     * Optional; with no listener set, long touches are measured but ignored.
     */
    private OnDragDetectedListener listener;
    private long lastTouched = 0;

    public DragDetectorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // ACTION_CANCEL and the other actions are not handled, so a cancelled gesture never
        // reports a drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouched = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long currentTime = SystemClock.uptimeMillis();
                // Strictly greater: a down at 1000 ms and an up at 1250 ms gives 250 > 200 and
                // fires, while an up at 1200 ms gives exactly 200 and does not.
                if (currentTime - lastTouched > SCROLL_TIME) {
                    onDragDetected();
                }
                break;
        }
        // Detection never consumes anything; the event is always dispatched as usual, so child
        // views still see every touch.
        return super.dispatchTouchEvent(event);
    }

    private void onDragDetected() {
        if (listener == null) return;
        listener.onDragDetected();
    }

    public void setOnDragDetectedListener(OnDragDetectedListener listener) {
        this.listener = listener;
    }

    interface OnDragDetectedListener {
        void onDragDetected();
    }

}
