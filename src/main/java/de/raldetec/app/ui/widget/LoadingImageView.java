/*
 * Shows an image with a Lottie loading animation on top of it. The jsonFile attribute chooses the
 * animation, and setLoading switches between the animation and the image.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.app.R;

public class LoadingImageView extends FrameLayout {
	public static final String NO_JSON = "NO_JSON";
	private final LottieAnimationView loadingLaw;
	private final ImageView imageView;

	public LoadingImageView(Context context) {
		this(context, null);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.view_loading_image_view, this);

		loadingLaw = findViewById(R.id.loading_law);
		imageView = findViewById(R.id.image_view);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingAnimation, 0, 0);
		String jsonFile = a.getString(R.styleable.LoadingAnimation_jsonFile);
		// NO_JSON hides the animation view. A missing attribute keeps what the layout defines, and
		// any other value is passed to setAnimation as the animation file name.
		if (TextUtils.equals(jsonFile, NO_JSON)) {
			loadingLaw.setVisibility(View.GONE);
		} else if (jsonFile != null) {
			loadingLaw.setAnimation(jsonFile);
		}
		a.recycle();
	}

	public void setLoading(boolean isLoading) {
		loadingLaw.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		// INVISIBLE rather than GONE keeps the image's space in the layout, so the view does not
		// change size while loading. The animation is started when loading begins and is only
		// hidden when loading ends.
		imageView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);

		if (isLoading) {
			loadingLaw.playAnimation();
		}
	}

	public void setColorFilter(@Nullable PorterDuffColorFilter colorFilter) {
		imageView.setColorFilter(colorFilter);
	}

	public ImageView getImageView() {
		return imageView;
	}
}
