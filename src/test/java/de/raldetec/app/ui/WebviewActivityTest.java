/*
 * Checks that the imprint page's start intent resolves to WebviewActivity, and that the started
 * activity shows the imprint title in its action bar and loads the imprint link resource into its
 * web view. A real AnalyticsManager is injected through TestComponent before the activity starts.
 */
package de.raldetec.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.webkit.WebView;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.R;
import de.raldetec.app.TestComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebviewActivityTest {

    @Test
    public void theImprintShowsItsTitleAndLoadsItsPage() {
        TestComponent.install(new AnalyticsManager.Builder().build());
        Application app = RuntimeEnvironment.getApplication();
        // an installed app has its signatures
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[0];
        // the drawer's imprint item starts this intent
        Intent intent = WebviewActivity.getStartIntent(app, WebviewActivity.WebviewPage.IMPRINT);
        // Resolving through the package manager shows the manifest declares WebviewActivity for
        // this intent.
        assertEquals(WebviewActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();

        assertEquals("Impressum", activity.getSupportActionBar().getTitle().toString());
        // The web view's last loaded URL must equal the Link_Imprint string exactly.
        assertEquals(app.getString(R.string.Link_Imprint),
                shadowOf((WebView) activity.findViewById(R.id.forgotpassword_webview)).getLastLoadedUrl());
    }
}
