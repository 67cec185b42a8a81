/*
 * Boots the app's services in a fixed order in onCreate and keeps the Dagger DataComponent and the
 * application itself in static fields for static accessors. The SDK is created before the data
 * component because several modules receive it. Injection must run before the crash reporter and
 * tracking setup, which read injected preferences. Activity lifecycle callbacks count started
 * activities. They report an install or start screen each time the count rises from zero, and they
 * forward start and stop events to Adjust.
 */
package de.raldetec.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.torroro.devicecheck.sdk.DeviceCheckApiImpl;

import de.raldetec.CoreApplication;
import de.raldetec.InitApplicationContext;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.data.DaggerDataComponent;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.analytic.AnalyticsModule;
import de.raldetec.app.data.image.ImageModule;
import de.raldetec.app.data.shop.ShopHelperComponent;
import de.raldetec.app.data.shop.ShopHelperModule;
import de.raldetec.app.data.shop.ShopIconResolver;
import de.raldetec.app.data.shop.ShopModule;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.app.data.user.UserModule;
import de.raldetec.app.data.user.local.Holidays;
import de.raldetec.app.navigation.UiRoutesFactory;
import de.raldetec.app.navigation.ui.DaggerNavigationComponent;
import de.raldetec.app.navigation.ui.NavigationComponent;
import de.raldetec.app.navigation.ui.NavigationModule;
import de.raldetec.app.service.NetworkChangeReceiver;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.SubActivity;
import de.raldetec.data.location.LocationModule;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.RestModule;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.DatabaseModule;
import de.raldetec.payment.PaymentModule;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.products.ProductModule;
import de.raldetec.sdk.vp.VpSdk;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.LogUtil;

import io.fabric.sdk.android.Fabric;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class BaseApplication extends CoreApplication implements InitApplicationContext {

    @Inject
    protected DatabaseManager dbManager;

    @Inject
    UserDataSource userDataSource;

    @Inject
    public GlobalPreferencesDataSource globalPreferencesManager;

    @Inject
    AnalyticsManager analyticsManager;

    @Inject
    GlobalPreferencesDataSource globalPreferencesDataSource;

    /**
     * Replaceable through overrideSdk, but modules built in onCreateDataComponent keep the
     * instance they were given at that time.
     */
    protected Sdk sdk;

    /**
     * Set in onCreate; the static getShopFragmentComponent and getNavigationComponent dereference
     * it, so they require onCreate to have run.
     */
    private static BaseApplication baseApplication;
    private AdjustLifecycleCallbacks lifecycleCallbacks;
    /**
     * Filled by injectDependencies; getDataComponent returns null before that, and
     * onCreateShopFragmentComponent needs it set.
     */
    protected static DataComponent dataComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so the static accessors work for anything triggered later in startup.
        baseApplication = this;

        Holidays.init(this, GregorianCalendar.getInstance());

        onInitFont();
        // Must precede onCreateDataComponent, which passes this sdk into the UI, user, shop and
        // payment modules.
        sdk = onCreateValuePhoneSDK();

        // Initialize firebase
        FirebaseApp.initializeApp(this);

        AndroidThreeTen.init(this);

        // Every otherwise unhandled RxJava error is wrapped in an Exception and logged under the
        // BaseActivity class.
        RxJavaPlugins.setErrorHandler(throwable -> LogUtil.logException(BaseActivity.class, new Exception(throwable)));

        // This local shadows the static field; injectDependencies copies it there.
        DataComponent dataComponent = onCreateDataComponent().build();
        // Fills the @Inject fields, which the steps below read: globalPreferencesDataSource in
        // onCreateCrashReporter, globalPreferencesManager and analyticsManager for tracking.
        // Moving those steps above this line would hit null fields.
        dataComponent.inject(this);

        injectDependencies(dataComponent);

        onCreateCrashReporter();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(new NetworkChangeReceiver(), filter);

        // The stored tracking preference is applied before the lifecycle callbacks are registered,
        // so the first app-start screen already respects it.
        boolean enableTracking = globalPreferencesManager.getEnableTracking();
        analyticsManager.setEnabled(enableTracking);

        lifecycleCallbacks = new AdjustLifecycleCallbacks(analyticsManager, globalPreferencesManager);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void startMainPage() {
        Context base = getBaseContext();
        PackageManager pm = base.getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launcher entry; in that
        // case nothing starts.
        Intent intent = pm.getLaunchIntentForPackage(getPackageName());

        if (intent != null) {
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops the existing task so the main page becomes its root.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void startLogin() {
        startActivity(SubActivity.getNavigationIntent(getBaseContext(), R.string.scheme_login));
    }

    protected static void onInitFont() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    public void injectDependencies(DataComponent dataComponent) {
        BaseApplication.dataComponent = dataComponent;
    }

    public void overrideSdk(Sdk newSdk) {
        this.sdk = newSdk;
    }

    public boolean isTesting() {
        return getResources().getBoolean(R.bool.is_testing);
    }

    public Sdk sdk() {
        return sdk;
    }

    public static DataComponent getDataComponent() {
        return dataComponent;
    }

    public static ShopHelperComponent getShopFragmentComponent() {
        return baseApplication.onCreateShopFragmentComponent();
    }

    public static NavigationComponent getNavigationComponent(Activity activity) {
        return baseApplication.onCreateNavigationComponent(activity);
    }

    /**
     * True while at least one activity has been started and not yet stopped.
     */
    public boolean isAppInForeground() {
        return lifecycleCallbacks.getResumedActivities() > 0;
    }

    @Override
    public DatabaseManager getDbManager() {
        return dbManager;
    }

    protected NavigationComponent onCreateNavigationComponent(Activity activity) {
        UiRoutesFactory uiRoutesFactory = new UiRoutesFactory(activity);
        return DaggerNavigationComponent.builder().navigationModule(new NavigationModule(uiRoutesFactory,
                getResources())).build();
    }

    protected Sdk onCreateValuePhoneSDK() {
        return new VpSdk.Builder().build(this);
    }

    /**
     * Returns the builder unbuilt, so subclasses can swap modules before onCreate calls build. The
     * device-check configuration carries the SDK url and an integration key formatted with the app
     * version name.
     */
    protected DaggerDataComponent.Builder onCreateDataComponent() {
        Map<String, String> configuration = new HashMap<>(2);
        configuration.put("url", getString(R.string.torroro_sdk_url));
        configuration.put("integrationKey", getString(R.string.torroro_integration_prefix,
                CoreUtils.getAppVersionName(this)));

        return DaggerDataComponent.builder()
                .preferenceModule(new PreferenceModule())
                .uiModule(new UiModule(this, sdk))
                .imageModule(new ImageModule())
                .restModule(new RestModule())
                .locationModule(new LocationModule())
                .userModule(new UserModule(sdk))
                .errorModule(new ErrorModule(this))
                .shopModule(new ShopModule(sdk))
                .analyticsModule(new AnalyticsModule())
                .databaseModule(new DatabaseModule(false))
                .paymentModule(new PaymentModule(sdk, new DeviceCheckApiImpl(this, configuration)))
                .productModule(new ProductModule());
    }

    protected ShopHelperComponent onCreateShopFragmentComponent() {
        // Creates a subcomponent of the static dataComponent each call, adding a fresh
        // ShopIconResolver.
        return dataComponent.plus(new ShopHelperModule(new ShopIconResolver()));
    }

    /**
     * Remote logging follows the tracking preference. Crashlytics starts only when tracking is on
     * and the app is not running under an instrumented test.
     */
    protected void onCreateCrashReporter() {
        LogUtil.init(this);

        boolean enableTracking = globalPreferencesDataSource.getEnableTracking();
        LogUtil.setRemoteLoggingEnabled(enableTracking);
        if (!CoreUtils.isAndroidTest(this) && enableTracking) {
            Fabric.with(this, new CrashlyticsCore());
        }
    }

    /**
     * Counts started activities so the app can tell when it comes to the foreground and when it is
     * in the foreground.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private final AnalyticsManager analyticsManager;

        private final GlobalPreferencesDataSource globalPreferencesManager;

        private int resumedActivities = 0;

        AdjustLifecycleCallbacks(AnalyticsManager analyticsManager, GlobalPreferencesDataSource globalPreferencesManager) {
            this.analyticsManager = analyticsManager;
            this.globalPreferencesManager = globalPreferencesManager;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // unused method
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The install or start screen fires only on the 0 to 1 transition. For example, start
            // A (0→1, tracked), start B (1→2), stop A (2→1), stop B (1→0), then start again (0→1,
            // tracked again).
            if (resumedActivities == 0) {
                trackAppStart();
            }
            resumedActivities++;
            // Adjust gets onResume for every start and onPause for every stop, not only at the
            // foreground boundary.
            Adjust.onResume();
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // unused method
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // unused method
        }

        @Override
        public void onActivityStopped(Activity activity) {
            resumedActivities--;
            Adjust.onPause();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // unused method
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // unused method
        }

        int getResumedActivities() {
            return resumedActivities;
        }

        private void trackAppStart() {
            // The persisted flag makes APP_INSTALL fire only on the first foreground entry ever;
            // every later one reports APP_START.
            if (!globalPreferencesManager.getFirstStartTracked()) {
                analyticsManager.trackScreen(Page.APP_INSTALL);
                globalPreferencesManager.setFirstStartTracked(true);
            } else {
                analyticsManager.trackScreen(Page.APP_START);
            }
        }
    }
}
