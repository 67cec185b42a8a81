/*
 * Displays one handout page image with a loading indicator over it. Every constructor inflates the
 * page layout into this frame and looks up the image and the indicator. loadImage then shows the
 * indicator and starts a Glide request whose target hides the indicator when the load ends,
 * whether it succeeds or fails.
 */
package de.raldetec.app.ui.offer.handout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.raldetec.app.R;

public class HandoutPageView extends FrameLayout {

    private View loadingIndicator;
    private ImageView img;

    public HandoutPageView(@NonNull final Context context) {
        super(context);
        init();
    }

    public HandoutPageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandoutPageView(@NonNull final Context context, @Nullable final AttributeSet attrs, @AttrRes final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views as children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.view_handout_page, this);

        img = findViewById(R.id.page);

        loadingIndicator = findViewById(R.id.loading_indicator);
    }

    public void loadImage(String url) {


        loadingIndicator.setVisibility(View.VISIBLE);

        // A local target class, so both callbacks can reach this instance's loadingIndicator and
        // img.
        class GlideImageTarget extends DrawableImageViewTarget {
            GlideImageTarget(final ImageView view) {
                super(view);
            }

            @Override
            public void onLoadFailed(@Nullable final Drawable errorDrawable) {
                // On failure only the indicator is hidden; the image keeps the placeholder.
                loadingIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull final Drawable resource, @Nullable final Transition<? super Drawable> transition) {
                loadingIndicator.setVisibility(View.GONE);
                img.setImageDrawable(resource);
            }
        }

        // Glide.with ties the request to the context's lifecycle, and the placeholder fills the
        // image view while loading.
        Glide.with(getContext())
             .load(url)
             .apply(new RequestOptions().placeholder(new ColorDrawable(0)))
             .into(new GlideImageTarget(img));
    }
}
