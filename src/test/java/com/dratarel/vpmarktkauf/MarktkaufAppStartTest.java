/*
 * Drives the app's main activity under Robolectric and checks which content fragment it shows: the
 * shop-less start screen, the overview once an active shop is stored, screens reached from the
 * navigation drawer, and which starred shop becomes active. Each test builds the activity with
 * launch(), changes state through the app's data component or by clicking views, then polls with
 * await(). await() idles the main looper between checks so posted work and data updates reach the
 * UI. content() reads the fragment tagged CONTENT_FRAGMENT, which every fragment check compares
 * against. One StandInServer runs for the whole class.
 */
package com.dratarel.vpmarktkauf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity;
import com.dratarel.vpmarktkauf.ui.overview.OverviewFragment;
import com.dratarel.vpmarktkauf.ui.overview.ShopLessStartFragment;
import com.google.android.material.navigation.NavigationView;

import de.raldetec.app.BaseApplication;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.shoppinglist.ShoppingListSearchItem;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadRepository;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.app.ui.contact.ContactFragment;
import de.raldetec.app.ui.shops.ShopsFragment;
import de.raldetec.app.ui.widget.ShopCardView;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.data.product.CategoryMappingManager;
import de.raldetec.database.entity.DbShop;

import io.objectbox.BoxStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import standin.server.StandInServer;

/**
 * Robolectric instantiates the configured application class for each test; the category lets a
 * build include or exclude these tests as a group.
 */
@RunWith(RobolectricTestRunner.class)
@Category(BoxStore.class)
@Config(application = MarktkaufApplication.class)
public class MarktkaufAppStartTest {

    /**
     * Shared by all tests of the class; created once in startServer and stopped once in
     * stopServer.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
    }

    @AfterClass
    public static void stopServer() {
        // Stays null when construction or start() threw, so stop is skipped instead of adding a
        // second exception.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startsShopLessAndShowsTheOverviewOnceAShopIsSaved() throws Exception {
        MarktkaufMainActivity activity = launch();
        // Before any shop is saved the first screen must be the shop-less start fragment; the
        // fragment itself serves as the failure message.
        assertTrue(String.valueOf(content(activity)), content(activity) instanceof ShopLessStartFragment);

        DataComponent data = BaseApplication.getDataComponent();
        ShoppingListTypeAheadRepository typeAhead = new ShoppingListTypeAheadRepository(data.provodeBoxStore());
        // The expected search item pairs the product name with this category id, and contains()
        // compares items by equals.
        int fruit = new CategoryMappingManager().getCategoryIdByName("Obst & Gemüse").intValue();
        // Polls until the type-ahead for the prefix returns that item, so the shop is saved only
        // after the lookup data is in the store.
        await(() -> typeAhead.getTypeAheadFor("ban").blockingGet().contains(new ShoppingListSearchItem("Banane", fruit)));
        // subscribe() starts the save, since the source returned by saveShop does nothing until
        // subscribed.
        data.getUserDataSource().saveShop(new DbShop.Builder(1001, DbShop.Type.FAVORITE, "Marktkauf Bielefeld").setActive(true).build())
                .subscribe();

        // The running activity must swap its content to the overview on its own once the active
        // shop is stored, without a relaunch.
        await(() -> content(activity) instanceof OverviewFragment);
    }

    @Test
    public void theAppStartedWithAShopThatTakesPaymentShowsThePayButton() throws Exception {
        launch();
        DataComponent data = BaseApplication.getDataComponent();
        data.getUserDataSource().saveShop(new DbShop.Builder(1001, DbShop.Type.FAVORITE, "Marktkauf Bielefeld").setActive(true)
                .setPaymentType(PaymentType.TOKEN).build()).subscribe();
        // Waits until the user's first emitted state holds an active shop, so the second launch
        // starts with it already stored.
        await(() -> data.getUserDataSource().observeUser().blockingFirst().shops.getActiveShop() != null);

        // the app started again: the overview of the saved shop with the pay button
        MarktkaufMainActivity activity = launch();

        await(() -> content(activity) instanceof OverviewFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_pay).getVisibility());
    }

    @Test
    public void aDrawerItemShowsItsScreen() throws Exception {
        MarktkaufMainActivity activity = launch();
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        // Runs the drawer item's action through the menu callback, as a tap would, without opening
        // the drawer.
        navigation.getMenu().performIdentifierAction(R.id.nav_shops, 0);

        await(() -> content(activity) instanceof ShopsFragment);
    }

    @Test
    public void theDrawersContactOpensTheContactScreen() throws Exception {
        MarktkaufMainActivity activity = launch();
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        navigation.getMenu().performIdentifierAction(R.id.nav_contact, 0);

        // The contact item starts another activity instead of swapping a fragment; the recorded
        // intent is resolved to the activity class it targets.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), activity.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        // The recorded intent builds the sub activity, which must host the contact fragment under
        // the same content tag.
        SubActivity contact = Robolectric.buildActivity(SubActivity.class, started).setup().get();
        assertTrue(contact.getSupportFragmentManager().findFragmentByTag("CONTENT_FRAGMENT") instanceof ContactFragment);
    }

    @Test
    public void theFirstStarredMarketBecomesTheActiveOneAndASecondStarLeavesIt() throws Exception {
        MarktkaufMainActivity activity = launch();
        activity.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_shops, 0);
        await(() -> content(activity) instanceof ShopsFragment);
        UserDataSource users = BaseApplication.getDataComponent().getUserDataSource();
        // blockingGet(0) yields 0 when getActiveShop() completes empty, so 0 means no active shop
        // and 1001 the first saved shop.
        IntSupplier activeShopId = () -> users.getActiveShop().map(shop -> shop.shopId).blockingGet(0);

        star(activity, "Bielefeld", "Marktkauf Bielefeld");
        await(() -> activeShopId.getAsInt() == 1001);

        star(activity, "Hamburg", "Marktkauf Hamburg-Eidelstedt");
        // Once both favourites are stored, the active shop id must still be the first one's.
        await(() -> users.observeUser().blockingFirst().shops.getFavorites().size() == 2);
        assertEquals(1001, activeShopId.getAsInt());
    }

    /** Searches the market search for the query and taps the star on the named market's card. */
    private static void star(MarktkaufMainActivity activity, String query, String market) throws InterruptedException {
        ((ShopsFragment) content(activity)).onSearch(query);
        // findViewsWithText appends on every poll, so the list only grows; the check just needs it
        // non-empty.
        ArrayList<View> found = new ArrayList<>();
        await(() -> {
            // Matches views anywhere in the window whose text contains the market name, ignoring
            // case.
            activity.getWindow().getDecorView().findViewsWithText(found, market, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View card = found.get(0);
        // Climbs from the matched text view to its enclosing card, so the star clicked belongs to
        // that market and not a neighbour.
        while (!(card instanceof ShopCardView)) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.view_card_shop_favorite).performClick();
    }

    /** The launcher activity through create, start and resume, the app installed with a (release) signature as on a device. */
    static MarktkaufMainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package info is changed before the activity is built, since setup() runs create,
        // start and resume in one call.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[0];
        return Robolectric.buildActivity(MarktkaufMainActivity.class).setup().get();
    }

    static Fragment content(MarktkaufMainActivity activity) {
        // Null while no fragment carries the tag, which makes every instanceof check false.
        return activity.getSupportFragmentManager().findFragmentByTag("CONTENT_FRAGMENT");
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep plus a main-looper idle, about 5 s; the loop stops
        // as soon as the condition holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Runs the tasks posted to the main looper, so callbacks and fragment transactions
            // take effect between checks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more check after the loop, so a condition still false after the last round fails the
        // test.
        assertTrue(condition.getAsBoolean());
    }
}
