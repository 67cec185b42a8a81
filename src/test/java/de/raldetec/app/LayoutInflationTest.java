/*
 * Inflates layouts and builds view holders under Robolectric with the app theme, collecting every
 * failure into one message. Two tests find their subjects by scanning the file system: layout
 * resources with an XML file under src/main/res/layout, and classes under target/classes that are
 * concrete BaseViewHolder subclasses, so both paths depend on the working directory. The other
 * tests inflate single layouts and check labels, ids, a measured height and a link the app builds.
 * Before each test the data sources are replaced by a proxy whose calls never emit.
 */
package de.raldetec.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.ui.common.items.StyleTextItem;
import de.raldetec.app.ui.common.viewholder.BaseViewHolder;
import de.raldetec.app.ui.common.viewholder.StyleTextViewHolder;
import de.raldetec.usecase.IntentUseCase;

import android.view.ViewGroup;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {
    private Context context;

    /**
     * Every call on either data source returns the static never() of the method's return type, so
     * the proxy works only for methods whose return types offer a public no-argument never().
     */
    @Before
    public void setUp() {
        // the shop pager asks its data sources at inflation: they answer nothing yet
        TestComponent.install(Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ShopDataSource.class, UserDataSource.class},
                (proxy, method, args) -> method.getReturnType().getMethod("never").invoke(null)));
        // The app theme is applied so theme attributes in the layouts resolve during inflation.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Marktkauf);
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // Only layout ids that have a source file in this module's layout folder are inflated;
            // any other field is skipped.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) continue;
            try {
                // Inflated into a fresh parent and attached, so layout params are generated as in
                // real use.
                inflater.inflate(field.getInt(null), new FrameLayout(context), true);
            } catch (Throwable t) {
                // Records the innermost cause rather than the wrapper thrown by inflate.
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(field.getName() + ": " + c);
            }
        }
        // All failures are joined into the assertion message, so one run lists every broken
        // layout.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyViewHolderFindsItsViewsInItsLayout() throws Exception {
        Path classes = Paths.get("target/classes");
        List<String> names;
        try (Stream<Path> files = Files.walk(classes)) {
            // Path to class name: a/b/Holder.class loses its 6-character suffix and becomes
            // a.b.Holder.
            names = files.map(path -> classes.relativize(path).toString()).filter(name -> name.endsWith(".class"))
                    .map(name -> name.substring(0, name.length() - 6).replace('/', '.')).collect(Collectors.toList());
        }
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            // Loaded without initialising, so static initialisers of the classes skipped below do
            // not run.
            Class<?> type = Class.forName(name, false, getClass().getClassLoader());
            if (!BaseViewHolder.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) continue;
            try {
                // Only a public constructor taking a ViewGroup is used; any exception it throws,
                // such as one from a missing view, is recorded.
                type.getConstructor(ViewGroup.class).newInstance(new FrameLayout(context));
            } catch (NoSuchMethodException e) {
                // built by its adapter with more than the parent
            } catch (Throwable t) {
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                failures.add(name + ": " + c);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void aStyleTextTakesItsTextStyleAsTheme() {
        // as the action code and tracing screens show their descriptions
        StyleTextViewHolder holder = new StyleTextViewHolder(new FrameLayout(context));
        // One dimension resource id is used for all four paddings.
        int padding = R.dimen.two_and_a_half_grid_unit;
        holder.onBindViewHolder(new StyleTextItem("Code eingeben", R.style.Module_Text_ActionCode_Description,
                Gravity.START, padding, padding, padding, padding), new Bundle());
        // The text is checked inside the container the holder fills.
        FrameLayout container = holder.itemView.findViewById(R.id.styleTextContainer);
        assertEquals("Code eingeben", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void theAccountPageLabelsTheButtonsItsFragmentWires() {
        // AccountFragment.kt wires btn_change_account and btn_logout
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_account, new FrameLayout(context), false);
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, "Daten ändern", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText collects every view whose text contains the label, ignoring case;
        // comparing with a one-element list requires exactly one such view, and that it is the
        // wired button.
        assertEquals(Collections.singletonList(view.findViewById(R.id.btn_change_account)), found);
        found.clear();
        view.findViewsWithText(found, "Abmelden", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(Collections.singletonList(view.findViewById(R.id.btn_logout)), found);
    }

    @Test
    public void theSettingsLabelTheTrackingSwitchAndTheLicences() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_settings, new FrameLayout(context), false);
        assertEquals("Tracking erlauben", ((TextView) view.findViewById(R.id.tracking)).getText().toString());
        assertEquals("Open-Source-Lizenzen", ((TextView) view.findViewById(R.id.open_source_licences)).getText().toString());
    }

    @Test
    public void theDeutschlandCardScreenLabelsItsUnlinkButton() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_deutschland_card, new FrameLayout(context), false);
        assertEquals("DeutschlandCard trennen", ((TextView) view.findViewById(R.id.button_disconnect)).getText().toString());
    }

    @Test
    public void anActivatedCouponShowsAThumbnail() {
        // ActiveView lays its items out in one row, as wide as the row allows
        LinearLayout row = new LinearLayout(context);
        View item = LayoutInflater.from(context).inflate(R.layout.view_active_coupon, row, false);
        ((ImageView) item.findViewById(R.id.image)).setImageDrawable(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        // A 1000×1000 bitmap measured with up to 1080×1920 px available: the item's height must
        // still be eight grid units, not the bitmap's size.
        item.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.eight_grid_unit), item.getMeasuredHeight());
    }

    @Test
    public void theAppChangeStoreLinkNamesTheAppThatIsChecked() {
        // the Raldetec app is not installed: the store page of the package that IntentUseCase checks
        Uri link = new IntentUseCase(context).getRaldetecAppIntent().getData();
        // The store link carries the package in its id query parameter.
        assertEquals("com.dratarel.vpedeka", link.getQueryParameter("id"));
    }
}
