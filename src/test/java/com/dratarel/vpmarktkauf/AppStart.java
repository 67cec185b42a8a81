package com.dratarel.vpmarktkauf;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratarel.vpmarktkauf.ui.MarktkaufMainActivity;
import com.google.android.material.navigation.NavigationView;

import io.objectbox.BoxStore;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * The app start of the README: the stand-in server, then the app as Android runs it (application, then the
 * launcher activity through create, start and resume), printing what the first screen and the drawer show.
 */
@RunWith(RobolectricTestRunner.class)
@Category(BoxStore.class)
@Config(application = MarktkaufApplication.class)
public class AppStart {

    /**
     * Runs the whole start once and prints its result; it asserts nothing, so it passes whatever
     * the screens show, unless the drawer never fills.
     */
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        try {
            MarktkaufMainActivity activity = MarktkaufAppStartTest.launch();
            Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
            // The drawer menu fills after the start, so wait for it before reading the screen;
            // await fails after about 5 s.
            MarktkaufAppStartTest.await(() -> menu.size() > 0);
            for (int i = 0; i < 40; i++) { // the first screen reveals its texts one after another
                // The real sleep lets background work go on, and idle then runs what it posted to
                // the main looper. 40 rounds of 100 ms give about 4 s.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("== " + MarktkaufAppStartTest.content(activity));
            print(activity.findViewById(R.id.content));
            System.out.println("== drawer");
            for (int i = 0; i < menu.size(); i++) {
                System.out.println("  " + menu.getItem(i).getTitle());
            }
        } finally {
            // Stopped in finally so the fixed port is free for the next test that starts a server
            // on it, even after a failure.
            server.stop();
        }
    }

    /**
     * Prints only visible views, depth first. An INVISIBLE or GONE view hides its whole subtree,
     * and empty texts are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
