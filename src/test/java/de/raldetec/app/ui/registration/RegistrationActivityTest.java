/*
 * Drives the registration screens under Robolectric against a StandInServer that is started for
 * each test. setUp builds the SDK, the preferences, the repositories and an ErrorDataSource proxy,
 * registers them through TestComponent.install, and then hosts a LoginFragment in a bare activity.
 * The tests click the login's register link and build RegistrationActivity from the intent that
 * the click started. They then fill and submit the form and poll with TestComponent.await until
 * the activation fragment, an error or a started activity appears.
 */
package de.raldetec.app.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ErrorDataSource;
import de.raldetec.app.R;
import de.raldetec.app.TestComponent;
import de.raldetec.app.data.user.UserRepository;
import de.raldetec.app.ui.ActivationFragment;
import de.raldetec.app.ui.login.LoginFragment;
import de.raldetec.data.preferences.GenussPreferencesManager;
import de.raldetec.data.preferences.GlobalPreferencesManager;
import de.raldetec.data.settings.SettingsRepository;
import de.raldetec.database.DatabaseManager;
import de.raldetec.payment.PaymentPreferences;
import de.raldetec.sdk.vp.VpSdk;

import java.io.IOException;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Sign-up from the login screen's link and a login before activation, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationActivityTest {

    /**
     * A new server for each test, stopped in tearDown before the next setUp starts another one on
     * the same DEFAULT_PORT.
     */
    private StandInServer server;
    /**
     * The activity that hosts the LoginFragment; the intents it starts are read through shadowOf
     * to follow the register link and the login.
     */
    private AppCompatActivity login;

    @Before
    public void setUp() throws IOException {
        // Started first, so it is listening before any screen below can send a request.
        server = new StandInServer(StandInServer.DEFAULT_PORT).start();
        Context context = RuntimeEnvironment.getApplication();
        VpSdk sdk = new VpSdk.Builder().build(context);
        GlobalPreferencesManager preferences = new GlobalPreferencesManager(context);
        SettingsRepository settings = new SettingsRepository(context);
        // Each void method returns null, and every other method calls the static never() of its
        // return type, so each stream never emits. This requires every non-void method of
        // ErrorDataSource to return a type that has a public static no-argument never(); otherwise
        // the reflective call throws when that method is used.
        ErrorDataSource errorDataSource = (ErrorDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ErrorDataSource.class}, (proxy, method, args) -> method.getReturnType() == void.class ? null
                        : method.getReturnType().getMethod("never").invoke(null));
        // Registered with TestComponent before the LoginFragment and the activities are created.
        // The UserRepository gets null as its last argument.
        TestComponent.install(sdk, errorDataSource, preferences, settings, new GenussPreferencesManager(context),
                new AnalyticsManager.Builder().build(),
                new UserRepository(new DatabaseManager(context), sdk, preferences, new PaymentPreferences(context), settings, null));
        // setup() takes the activity through create, start and resume, so a fragment can be
        // committed into it at once.
        login = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found with
        // findViewById as soon as setUp returns.
        login.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LoginFragment()).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signUpReachesTheServerAndShowsTheActivationStep() throws Exception {
        // The first sign-up must reach the activation step. The second form with the same address
        // depends on the server having stored that account.
        signUp("max.muster@example.de");
        // the server holds the account: the same e-mail again is in use
        RegistrationActivity again = fillForm("max.muster@example.de");
        // The error appears only after the server answers, so the test polls until the e-mail
        // TextInputLayout has one and only then compares the text.
        TestComponent.await(() -> again.<TextInputLayout>findViewById(R.id.registration_email_til).getError() != null);
        assertEquals(again.getString(R.string.Registration_Error_EmailInUse),
                again.<TextInputLayout>findViewById(R.id.registration_email_til).getError().toString());
    }

    @Test
    public void loginBeforeActivationShowsTheActivationStep() throws Exception {
        // The account is registered but never activated, so the login below must lead to the
        // activation activity rather than into the app.
        signUp("erik.muster@example.de");
        type(login.findViewById(R.id.login_email_til), "erik.muster@example.de");
        type(login.findViewById(R.id.login_password_til), "Sommer2024!");
        login.findViewById(R.id.login_btn).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        TestComponent.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Robolectric does not launch started intents by itself, so the activity is built from the
        // intent by hand.
        RegistrationActivity activation = Robolectric.buildActivity(RegistrationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        showsActivationStep(activation);
        // Unlike the step reached by a sign-up, a login before activation must also show the
        // not-activated notice.
        assertEquals(View.VISIBLE, activation.findViewById(R.id.activation_not_activated).getVisibility());
    }

    @Test
    public void thePartnerStepsRegisterButtonShowsTheFormAlone() {
        // Built without an intent and with no server call; the register button of the partner step
        // must be usable right away.
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        activity.findViewById(R.id.registration_valuephone_btn_register).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.registration_form).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.registration_container).getVisibility());
    }

    /**
     * Fills and submits the form, then waits until the activation step shows.
     */
    private void signUp(String email) throws Exception {
        showsActivationStep(fillForm(email));
    }

    /**
     * Returns right after the register click without waiting for the server, so callers poll for
     * the outcome themselves.
     */
    private RegistrationActivity fillForm(String email) {
        // Each call clicks the register link again and takes the intent it started, so a second
        // call opens a fresh form.
        login.findViewById(R.id.login_register).performClick();
        Intent form = shadowOf(login).getNextStartedActivity();
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class, form).setup().get();
        ((RadioButton) activity.findViewById(R.id.registration_salutation_mister)).setChecked(true);
        type(activity.findViewById(R.id.registration_firstname_til), "Max");
        type(activity.findViewById(R.id.registration_lastname_til), "Muster");
        type(activity.findViewById(R.id.registration_email_til), email);
        type(activity.findViewById(R.id.registration_password_til), "Sommer2024!");
        ((CheckBox) activity.findViewById(R.id.checkbox_agree)).setChecked(true);
        activity.findViewById(R.id.registration_btn_register).performClick();
        return activity;
    }

    private static void showsActivationStep(RegistrationActivity activity) throws Exception {
        // Polls until registration_container holds an ActivationFragment, then checks the German
        // label of its check button.
        TestComponent.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.registration_container) instanceof ActivationFragment);
        assertEquals("Ich habe mein Konto bestätigt", activity.<android.widget.Button>findViewById(R.id.activation_btn_check).getText().toString());
    }

    /**
     * Sets the text on the wrapped EditText, because TextInputLayout holds no text of its own; a
     * layout without an EditText gives a NullPointerException.
     */
    private static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }
}
