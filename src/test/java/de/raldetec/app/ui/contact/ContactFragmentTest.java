/*
 * Places ContactFragment in a bare AppCompatActivity, taps its mail action and checks the last two
 * lines of the text handed to the started mail intent: the app version and a device line built
 * from Build fields. TestComponent supplies a real AnalyticsManager and one proxy for the user and
 * error sources. In that proxy observeUser emits a bronze user and every other method never emits.
 */
package de.raldetec.app.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.TestComponent;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.database.entity.DbUser;
import de.raldetec.sdk.User;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContactFragmentTest {

    @Test
    public void theMailNamesTheAppVersionAndTheAndroidRelease() throws Exception {
        DbUser user = new DbUser.Builder(User.Status.BRONZE).build();
        TestComponent.install(new AnalyticsManager.Builder().build(), Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{UserDataSource.class, ErrorDataSource.class},
                (proxy, method, args) -> method.getName().equals("observeUser") ? Observable.just(user) : Observable.never()));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the controller's activity before setup() creates it, since AppCompat
        // views need an AppCompat theme when they inflate.
        controller.get().setTheme(R.style.Theme_Marktkauf);
        AppCompatActivity activity = controller.setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found right after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContactFragment()).commitNow();

        activity.findViewById(R.id.action_mail).performClick();
        // The mail intent may start only after asynchronous work, so the main looper is drained
        // until a started activity is recorded. peek leaves that activity for the get below.
        TestComponent.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String body = shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The version and device lines are the last two of the body, so counting from the end
        // keeps the check independent of the lines above them.
        String[] lines = body.split("\n");
        // the version that the stand-in's version check treats as current
        assertEquals("Version: 5.2.0 (520)", lines[lines.length - 2]);
        assertEquals("Gerät: " + Build.MANUFACTURER + " " + Build.MODEL + " with Android " + Build.VERSION.RELEASE
                + " (API v" + Build.VERSION.SDK_INT + ")", lines[lines.length - 1]);
    }
}
