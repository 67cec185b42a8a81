/*
 * Resolves a shop's logo to a Uri, delivered through the given Callback.
 */
package de.raldetec.app.data.image.source;

import android.net.Uri;

import de.raldetec.sdk.Callback;

public interface ImageUriProvider {

	void resolveShopLogoUri(int shopId, Callback<Uri> callback);

}
