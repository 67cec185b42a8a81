/*
 * Defines how shop and URL images are loaded into plain or loading-aware views, and how capability
 * titles are mapped to icon resources. It also provides a medium size constant and the value
 * returned when no icon matches.
 */
package de.raldetec.app.data.image.source;

import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.UiThread;

import de.raldetec.app.ui.widget.LoadingImageView;
import de.raldetec.sdk.Callback;

public interface ImageSource {

	int SIZE_MEDIUM = 256;

	/**
	 * Returned by getShopCapabilityIcon for titles with no icon; 0 is never a valid resource id.
	 */
	int CAPABILITY_ICON_UNKOWN = 0;

	/**
	 * Must be called on the main thread; the resolved Uri is delivered through the callback.
	 */
	@UiThread
	void resolveImageUri(int shopId, int width, int height, Callback<Uri> callback);

	void loadImage(int shopId, int width, int height, ImageView imageView);

	void loadImage(int shopId, int width, int height, ImageView imageView, @DrawableRes int placeHolder);

	void loadImage(String url, ImageView imageView);

	void loadImage(int shopId, int width, int height, LoadingImageView imageView);

	void loadImage(String url, LoadingImageView imageView);

	@DrawableRes
	int getShopCapabilityIcon(final String key);
}
