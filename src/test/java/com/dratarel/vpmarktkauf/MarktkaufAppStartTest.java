package com.dratarel.vpmarktkauf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment;
import com.google.android.material.navigation.NavigationView;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.database.entity.DbShop;
import de.raldetec.sdk.Shop;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = MarktkaufApplication.class)
public class MarktkaufAppStartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String arch = System.getProperty("os.arch");
        Assume.assumeTrue("the app opens its ObjectBox store at start; ObjectBox's JVM native library is served for x86_64 only",
                "amd64".equals(arch) || "x86_64".equals(arch));
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startsShopLessAndShowsTheOverviewOnceAShopIsSaved() throws Exception {
        MarktkaufMainActivity activity = Robolectric.buildActivity(MarktkaufMainActivity.class).setup().get();
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof ShopLessStartFragment);

        DataComponent data = BaseApplication.getDataComponent();
        Shop shop = data.provideShopDataSource().singleShopById(1001).blockingGet();
        data.getUserDataSource().saveShop(new DbShop.Builder(shop, DbShop.Type.FAVORITE, true).build()).blockingGet();

        await(() -> content(activity) instanceof OverviewFragment);
    }

    @Test
    public void aDrawerItemShowsItsScreen() throws Exception {
        MarktkaufMainActivity activity = Robolectric.buildActivity(MarktkaufMainActivity.class).setup().get();
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        navigation.getMenu().performIdentifierAction(R.id.nav_shops, 0);

        await(() -> content(activity) instanceof ShopsFragment);
    }

    private static Fragment content(MarktkaufMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("CONTENT_FRAGMENT");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
