/*
 * Checks the round trip between UriGenerator, which builds app URIs from scheme string resources,
 * and MainMenu.fromHost, which maps a URI's host back to a menu target through the same resources.
 * One test covers plain, id-carrying and query-carrying URIs. The other shows that ids end up as
 * the URI's path, where the targets read them.
 */
package de.raldetec.app.navigation;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import de.raldetec.app.R;
import de.raldetec.app.util.UriGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void generatedUrisResolveToTheirTargets() {
        assertEquals(MainMenu.SHOPPING_LIST, resolve(UriGenerator.buildUri(context, R.string.scheme_main_shopping_list)));
        assertEquals(MainMenu.OVERVIEW, resolve(UriGenerator.buildUri(context, R.string.scheme_main_overview)));
        assertEquals(MainMenu.PAYMENT, resolve(UriGenerator.buildUriWithIds(context, R.string.scheme_shop_payment, 42)));
        // Adding a query parameter leaves the host unchanged, so the filtered shop search still
        // resolves by its host alone.
        assertEquals(MainMenu.SHOP_SEARCH_SUB, resolve(UriGenerator.getUriBuilder(context, R.string.scheme_sub_shops)
                .appendQueryParameter("filter", "payment").build()));
    }

    @Test
    public void idsTravelAsThePathTheTargetsRead() {
        Uri coupon = UriGenerator.buildUri(context, R.string.scheme_coupon_detail, "17");
        assertEquals(MainMenu.COUPON_DETAIL, resolve(coupon));
        // An id given as a string comes back as the last path segment.
        assertEquals("17", coupon.getLastPathSegment());

        Uri checkout = UriGenerator.buildUriWithIds(context, R.string.scheme_shop_checkout, 42);
        assertEquals(MainMenu.CHECKOUT, resolve(checkout));
        // buildUriWithIds writes a numeric id as the path after the host, so 42 becomes the host
        // followed by /42.
        assertEquals("marktkauf://shop_checkout/42", checkout.toString());
    }

    /**
     * Only the host decides the target; scheme, path and query play no part here.
     */
    private MainMenu resolve(Uri uri) {
        return MainMenu.fromHost(resources, uri.getHost());
    }
}
