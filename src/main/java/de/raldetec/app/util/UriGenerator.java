package de.raldetec.app.util;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.StringRes;

import de.raldetec.app.R;

/**
 * Builds the deep link uris of the app: scheme {@code uri_scheme}, the target's host, then path segments.
 */
public final class UriGenerator {

    private UriGenerator() {
        // avoid instantiation of this class
    }

    public static Uri.Builder getUriBuilder(Context context, @StringRes int hostId) {
        return new Uri.Builder()
                .scheme(context.getString(R.string.uri_scheme))
                .authority(context.getString(hostId));
    }

    public static Uri buildUri(Context context, @StringRes int hostId, String... pathSegments) {
        Uri.Builder builder = getUriBuilder(context, hostId);
        for (String pathSegment : pathSegments) {
            builder.appendPath(pathSegment);
        }
        return builder.build();
    }

    public static Uri buildUriWithIds(Context context, @StringRes int hostId, long... ids) {
        Uri.Builder builder = getUriBuilder(context, hostId);
        for (long id : ids) {
            builder.appendPath(String.valueOf(id));
        }
        return builder.build();
    }
}
