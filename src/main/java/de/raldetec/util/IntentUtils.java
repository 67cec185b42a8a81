/*
 * Builds intents for sharing text, dialing a number, opening a web address and writing a mail, and
 * starts a map route itself. The last two methods hand over to an IntentUseCase that is made fresh
 * on each call. Only startRouteIntent starts an activity; the other builders return the intent for
 * the caller to start.
 */
package de.raldetec.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import de.raldetec.usecase.IntentUseCase;

import java.util.Locale;

public final class IntentUtils {

    private IntentUtils() {
        // avoid instantiation of this class
    }

    public static Intent makeShareIntent(String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }

    public static Intent makeCallIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
    }

    public static Intent makeWwwIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent makeMailToIntent(String recipient, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", recipient, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }

    /**
     * Opens a map app with a route to the given position.
     */
    public static void startRouteIntent(Context context, double lat, double lng, String name) {
        // Locale.ENGLISH keeps a dot as the decimal separator, so %f turns 52.52 into 52.520000
        // rather than 52,520000. The name is uri-encoded so that spaces or parentheses in it do
        // not break the query.
        Uri uri = Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f(%s)", lat, lng, Uri.encode(name)));
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            LogUtil.logException(IntentUtils.class, e);
        }
    }

    public static boolean isRaldetecAppInstalled(Context context) {
        return new IntentUseCase(context).isRaldetecAppInstalled();
    }

    public static Intent getRaldetecAppIntent(Context context) {
        return new IntentUseCase(context).getRaldetecAppIntent();
    }
}
