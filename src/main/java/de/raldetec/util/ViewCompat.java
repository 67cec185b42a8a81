/*
 * Picks the Html.fromHtml and ProgressBar.setProgress overloads that suit the running API level.
 * Each newer call sits in its own @RequiresApi method guarded by the version check in the public
 * method, and the older fromHtml call sits in a method that suppresses deprecation warnings.
 */
package de.raldetec.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

public final class ViewCompat {

    private ViewCompat() {
        // avoid instantiation of this class
    }

    public static Spanned fromHtml(final String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return fromHtml24(html);
        }
        return fromHtmlDeprecated(html);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static Spanned fromHtml24(final String html) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(html, 0);
    }


    @SuppressWarnings("deprecation")
    private static Spanned fromHtmlDeprecated(final String html) {
        return Html.fromHtml(html);
    }

    public static void setProgress(final ProgressBar progressBar, final int progress, final boolean animate) {
        // setProgressLegacy runs on every API level, after setProgress24 on API 24 and later, so
        // the bar ends at the given progress either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setProgress24(progressBar, progress, animate);
        }
        setProgressLegacy(progressBar, progress);
    }

    private static void setProgressLegacy(final ProgressBar progressBar, final int progress) {
        progressBar.setProgress(progress);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static void setProgress24(final ProgressBar progressBar, final int progress, final boolean animate) {
        progressBar.setProgress(progress, animate);
    }

}
