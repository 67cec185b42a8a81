/*
 * Runs LoginPresenter against a real UserRepository built on the app's database, VpSdk,
 * preferences and settings, with a fresh StandInServer for each test. RecordingView turns the
 * presenter's callbacks into flags, and each test waits until an answer callback sets answered.
 * Good credentials must store the user locally and mark the privacy consent. A wrong password must
 * only report invalid credentials.
 */
package de.raldetec.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.TestComponent;
import de.raldetec.app.data.user.UserRepository;
import de.raldetec.data.preferences.GlobalPreferencesManager;
import de.raldetec.data.settings.SettingsRepository;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.entity.DbUser;
import de.raldetec.payment.PaymentPreferences;
import de.raldetec.sdk.User;
import de.raldetec.sdk.vp.VpSdk;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The login through UserRepository and VpSdk against the stand-in backend on the port the app's settings name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPresenterTest {

    private StandInServer server;
    private UserRepository repository;
    private GlobalPreferencesManager preferences;
    private final List<Object> errors = new ArrayList<>();
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws IOException {
        // Started per test and stopped in tearDown, so each login starts with a fresh server.
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        Context context = RuntimeEnvironment.getApplication();
        preferences = new GlobalPreferencesManager(context);
        repository = new UserRepository(new DatabaseManager(context), new VpSdk.Builder().build(context), preferences,
                new PaymentPreferences(context), new SettingsRepository(context), null);
        ErrorDataSource errorDataSource = (ErrorDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ErrorDataSource.class}, (proxy, method, args) -> {
                    if (method.getName().equals("errorOccurred")) {
                        errors.add(args[0]);
                    }
                    return null;
                });
        // The same preferences object goes into the repository and into injection, so what the
        // login stores is read back through it below.
        TestComponent.install(errorDataSource, preferences);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodCredentialsStoreTheUser() throws Exception {
        new LoginPresenter(view, repository).login("erika@example.de", "geheim123");
        TestComponent.await(() -> view.answered);

        assertTrue(view.loggedIn);
        // loadLocalUser reads the user saved by the login. Its points, status and card id show the
        // server's account data reached local storage.
        DbUser user = repository.loadLocalUser(false);
        assertEquals(1250, user.points);
        assertEquals(User.Status.SILVER, user.status);
        assertTrue(user.cardId > 0);
        // A successful login also records the privacy acceptance in the shared preferences.
        assertTrue(preferences.getDsgvoPrivacyAccepted());
        // Loading is switched off again once the answer has arrived.
        assertFalse(view.loading);
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        new LoginPresenter(view, repository).login("erika@example.de", "falsch");
        TestComponent.await(() -> view.answered);

        assertTrue(view.credentialsInvalid);
        assertFalse(view.loggedIn);
        // A wrong password counts as a normal answer, not an error, so nothing reaches
        // ErrorDataSource.
        assertTrue(errors.isEmpty());
        // No account data was saved: the user read back locally still has card id 0.
        assertEquals(0, repository.loadLocalUser(false).cardId);
    }

    /**
     * Keeps only flags. Every answer callback (success, invalid credentials, not activated) sets
     * answered, so the await ends whichever one comes. setIsLoading only mirrors its argument.
     */
    private static final class RecordingView implements LoginContract.View {
        boolean answered;
        boolean loggedIn;
        boolean credentialsInvalid;
        boolean loading;

        @Override
        public void setIsLoading(boolean isLoading) {
            loading = isLoading;
        }

        @Override
        public void onLoginSuccess() {
            loggedIn = answered = true;
        }

        @Override
        public void showCredentialsInvalid() {
            credentialsInvalid = answered = true;
        }

        @Override
        public void showNotActivated() {
            answered = true;
        }
    }
}
