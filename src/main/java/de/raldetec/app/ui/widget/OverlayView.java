package de.raldetec.app.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseActivity;

/**
 * OverlayView is the view which shows an information to the user.
 */
public abstract class OverlayView extends FrameLayout {
	/**
	 * Fade in time for the overlay.
	 */
	public static final int FADE_IN_MS = 500;
	/**
	 * The Context must be a BaseActivity. The cast in init throws for any other context.
	 */
	protected BaseActivity baseActivity;

	public OverlayView(@NonNull Context context) {
		super(context);
		init();
	}

	public OverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OverlayView(@NonNull Context context, @Nullable AttributeSet attrs,
					   @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Returns the resource id for the layout which is used to inflate this component on
	 * initialization.
	 *
	 * @return resource id for the {@link android.view.LayoutInflater}
	 */
	protected abstract int getLayoutId();

	/**
	 * Determines whether the light status bar flag is set when the overlay is hidden.
	 *
	 * @return <code>true</code> for a light status bar.
	 */
	public abstract boolean isLightStatus();

	/**
	 * Shows or hides the overlay.
	 *
	 * @param visible <code>true</code> shows the overlay, <code>false</code> hides it.
	 */
	protected abstract void setVisibility(boolean visible);

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Hiding on detach resets the system UI flags when the overlay leaves the window.
		setVisibility(false);
	}

	/**
	 * This runs from the superclass constructor, before subclass fields are initialised.
	 * getLayoutId therefore must not depend on instance fields.
	 */
	private void init() {
		// disable interaction with the activity
		setClickable(true);
		setFitsSystemWindows(true);

		baseActivity = (BaseActivity) getContext();

		setBackgroundResource(R.color.onboarding_blur);
		inflate(getContext(), getLayoutId(), this);
	}

	/**
	 * Moves the overlay view to the screen position of the activity view and fades it in.
	 *
	 * @return the activity view, or <code>null</code> if it was not found.
	 */
	@Nullable
	protected View highlightView(@IdRes int activityViewId, @IdRes int overlayViewId) {
		View activityView = baseActivity.findViewById(activityViewId);
		View overlayView = findViewById(overlayViewId);

		if (activityView != null && overlayView != null) {
			// These are screen coordinates, but setX and setY are relative to the parent. The
			// highlight lines up only when this overlay starts at the screen origin.
			int[] coordinates = new int[2];
			activityView.getLocationOnScreen(coordinates);
			overlayView.setX(coordinates[0]);
			overlayView.setY(coordinates[1]);
			overlayView.setVisibility(View.VISIBLE);

			// The highlight fades from fully transparent to opaque over FADE_IN_MS, which is 500
			// ms.
			ObjectAnimator animator = ObjectAnimator.ofFloat(overlayView, "alpha", 0f, 1f);
			animator.setDuration(FADE_IN_MS);
			animator.start();
		}
		return activityView;
	}

	/**
	 * Sets the system UI flags for the shown or hidden overlay.
	 *
	 * @param visible the view visibility; {@link View#VISIBLE} shows the overlay.
	 */
	@Override
	public void setVisibility(final int visible) {
		// VERSION_CODES.M is API 23. The light status bar flag needs this level, and so does the
		// full flag set below.
		boolean matApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
		View decorView = baseActivity.getWindow().getDecorView();
		if (visible == View.VISIBLE) {
			// On API 23 and later the overlay goes fully immersive. Older versions only hide the
			// navigation bar, with sticky immersion.
			int shown = matApi
					? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					: View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

			decorView.setSystemUiVisibility(shown);
		} else {
			// Below API 23 the decor flags are not touched when hiding, so the flags set while
			// showing stay in effect.
			int hidden = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			if (isLightStatus() && matApi) {
				// Flag API 23: SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
				hidden = hidden | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
				decorView.setSystemUiVisibility(hidden);
			}

			if (matApi) {
				decorView.setSystemUiVisibility(hidden);
			}

		}
		// The view's own visibility changes only after the system UI flags in both branches.
		super.setVisibility(visible);
	}
}
