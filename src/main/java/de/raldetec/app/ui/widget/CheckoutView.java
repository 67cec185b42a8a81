/*
 * Holds the checkout's collect and pay buttons and a payment loading indicator. It implements
 * MvPLoadingView so that a caller can block both buttons while loading. Each setter replaces the
 * previous click handler. The pay button also gets a debug long-press action when CoreUtils
 * reports a debug or test version.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.mvp.view.MvPLoadingView;
import de.raldetec.util.CoreUtils;

/**
 * Shows the collect and pay buttons of the checkout together with a loading indicator.
 */

public class CheckoutView extends FrameLayout implements MvPLoadingView {

	private static final int TRANSPARENT = Color.BLACK;
	private final View paymentLoading;
	private final Button collectBtn;
	private final Button payBtn;

	public CheckoutView(Context context) {
		this(context, null);
	}

	public CheckoutView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		final View view = LayoutInflater.from(context).inflate(R.layout.view_checkout, this, true);

		TextView checkoutText = findViewById(R.id.button_checkout);
		// mutate gives this drawable its own state, so the filter tints only this instance and not
		// other users of the resource. SRC_ATOP keeps the icon's shape and paints it in the filter
		// color.
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_points_tafel);
		Drawable mutated = drawable.mutate();
		mutated.setColorFilter(new PorterDuffColorFilter(TRANSPARENT, PorterDuff.Mode.SRC_ATOP));
		checkoutText.setCompoundDrawablesWithIntrinsicBounds(mutated, null, null, null);

		paymentLoading = view.findViewById(R.id.payment_loading);

		// Uses the same id as checkoutText above, so collectBtn is the button that carries the
		// tinted icon.
		collectBtn = view.findViewById(R.id.button_checkout);
		payBtn = view.findViewById(R.id.button_pay);
	}


	public void setOnCollectClickListener(final OnCollectClickListener listener) {
		// The listener is called from a lambda on each click, so it must not be null.
		collectBtn.setOnClickListener(v -> listener.onCollectClicked());
	}

	public void setOnPayClickListener(final OnPayClickListener listener) {
		payBtn.setOnClickListener(v -> listener.onPayClicked());

		if (CoreUtils.isDebugOrTestVersion(getContext())) {
			payBtn.setOnLongClickListener(v -> {
				listener.onPayClickedDebug();
				return true;
			});
		}
	}

	@Override
	public void setIsLoading(final boolean isLoading) {
		// Both buttons stay disabled for as long as loading is shown.
		payBtn.setEnabled(!isLoading);
		collectBtn.setEnabled(!isLoading);
		paymentLoading.setVisibility(isLoading ? VISIBLE : GONE);
	}

	public interface OnCollectClickListener {
		void onCollectClicked();
	}

	public interface OnPayClickListener {
		void onPayClicked();

		void onPayClickedDebug();
	}
}
