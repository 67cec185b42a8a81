package com.dratarel.vpmarktkauf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.raldetec.app.R;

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
        assertEquals("de.raldetec.app.ui.SubActivity", activityFor(R.string.scheme_coupon_detail, "/17"));
        assertEquals("de.raldetec.app.ui.WebviewActivity", activityFor(R.string.scheme_payment_terms, ""));
        assertEquals("de.raldetec.app.ui.shops.detail.ShopDetailActivity", activityFor(R.string.scheme_shop_details, "/3"));
        assertEquals("de.raldetec.app.ui.actioncode.ActionCodeFlowActivity", activityFor(R.string.scheme_action_code_shopfinder, "?type=actionCode"));
    }
}
