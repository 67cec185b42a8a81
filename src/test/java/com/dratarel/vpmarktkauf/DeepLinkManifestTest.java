/*
 * Robolectric tests that resolve deep-link uris through the app's manifest and check which
 * activity class receives them. activityFor assembles a uri from the scheme string, a host string
 * and a path. The card tests bind a shop to a ShopCardView, tap it, and inspect the intent
 * Robolectric records as started.
 */
package com.dratarel.vpmarktkauf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.sdk.Shop;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkManifestTest {

    private String activityFor(int hostId, String path) {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse(app.getString(R.string.uri_scheme) + "://" + app.getString(hostId) + path);
        return app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_VIEW, uri), 0).activityInfo.name;
    }

    @Test
    public void schemeHostsResolveToTheActivitiesThatReadThem() {
        assertEquals("com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity", activityFor(R.string.scheme_main_shops, ""));
        // Some hosts are tested with a trailing id segment or a query, because the manifest's
        // filters may require one.
        assertEquals("de.raldetec.app.ui.SubActivity", activityFor(R.string.scheme_coupon_detail, "/17"));
        assertEquals("de.raldetec.app.ui.WebviewActivity", activityFor(R.string.scheme_payment_terms, ""));
        assertEquals("de.raldetec.app.ui.shops.detail.ShopDetailActivity", activityFor(R.string.scheme_shop_details, "/3"));
        assertEquals("de.raldetec.app.ui.actioncode.ActionCodeFlowActivity", activityFor(R.string.scheme_action_code_shopfinder, "?type=actionCode"));
    }

    @Test
    public void aTappedShopCardOpensTheShopDetail() {
        // as a card of the market search: its shop bound, then tapped
        Application app = RuntimeEnvironment.getApplication();
        // A plain Activity hosts the card, and the themed wrapper lets the card inflate with the
        // app's theme.
        Activity search = Robolectric.buildActivity(Activity.class).setup().get();
        ShopCardView card = new ShopCardView(new ContextThemeWrapper(search, R.style.Theme_Marktkauf));
        // The first constructor argument, 1001, is expected to come back as the last path segment
        // of the started uri.
        card.setShop(new Shop.Builder(1001, "Marktkauf Bielefeld", 52.026, 8.54, 501, null, null)
                .address("Herforder Str. 10").location("Bielefeld").hours("Mo-Sa 07:00-22:00").genuss(true).build());
        card.performClick();

        // Reads the intent the card started, which Robolectric records without launching anything.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("de.raldetec.app.ui.shops.detail.ShopDetailActivity",
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("1001", started.getData().getLastPathSegment());
    }

    @Test
    public void theRouteOfARecentShopCardOpensTheMap() {
        // as the overview's card of the recently visited market
        Application app = RuntimeEnvironment.getApplication();
        Activity overview = Robolectric.buildActivity(Activity.class).setup().get();
        ShopCardView card = new ShopCardView(new ContextThemeWrapper(overview, R.style.Theme_Marktkauf));
        // Built with only the builder's constructor values, since this test only needs the route
        // button.
        card.setRecent(new Shop.Builder(1001, "Marktkauf Bielefeld", 52.026, 8.54, 501, null, null).build());
        card.findViewById(R.id.view_card_shop_route).performClick();

        // Only the uri scheme is checked, so any geo uri passes.
        assertEquals("geo", shadowOf(app).getNextStartedActivity().getData().getScheme());
    }
}
