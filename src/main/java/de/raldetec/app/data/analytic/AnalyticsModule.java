/*
 * Dagger module that builds the analytics objects. The global-data source is built first and is
 * then fed into the AnalyticsManager builder. That builder wraps Adjust, ValuePhone and AT
 * Internet trackers. A manager passed to the constructor replaces that whole build.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import com.dratarel.wsmodule.remote.Statistics;

import dagger.Module;
import dagger.Provides;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.adjust.AdjustTracker;
import de.raldetec.analytics.data.adjust.AdjustWrapper;
import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;
import de.raldetec.analytics.data.atinternet.AtInternetAnalytic;
import de.raldetec.analytics.data.vp.ValuePhoneAnalytic;
import de.raldetec.app.data.shop.FavoriteShopManager;
import de.raldetec.app.data.user.UserDataSource;
import de.raldetec.data.user.UserAccountDataSource;

import javax.inject.Singleton;

/**
 * Provide analytic implementations.
 */
@Module
@SuppressWarnings("WeakerAccess")
public class AnalyticsModule {

    /**
     * Null when the no-argument constructor is used; when set, provideAnalyticsManager returns it
     * as is.
     */
    private AnalyticsManager analyticsManager;

    public AnalyticsModule() {
    }

    public AnalyticsModule(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Provides
    @Singleton
    ATIGlobalDataSource provideAtiGlobalTrackingRepository(UserAccountDataSource userAccountDataSource, FavoriteShopManager favoriteShopManager, UserDataSource userdataSource) {
        // The three user and shop sources are handed to the concrete repository, which is exposed
        // only through the ATIGlobalDataSource type.
        return new ATIGlobalTrackingRepository(userAccountDataSource, favoriteShopManager, userdataSource);
    }

    /**
     * Provide the singleton AnalyticsManager instance.
     *
     * @param context context to instantiate analytics manager
     * @return ATInternetAnalytic, ValuePhoneAnalytics and AdjustWrapper instances inside AnalyticsManager instance
     */
    @Provides
    @Singleton
    AnalyticsManager provideAnalyticsManager(
            Context context,
            ATIGlobalDataSource atiGlobalDataSource
    ) {
        // With a preset manager, the context and data source arguments go unused and no trackers
        // are created.
        if (analyticsManager != null) {
            return analyticsManager;
        }

        // This single AT Internet instance is given to AdjustTracker and also registered in the
        // manager, so both work with the same object.
        AtInternetAnalytic atInternetAnalytic = new AtInternetAnalytic(context, atiGlobalDataSource);
        AdjustTracker adjustTracker = new AdjustTracker(context, atInternetAnalytic);
        // The analytics are registered in this order: the Adjust wrapper (built with the app
        // resources), ValuePhone over a new Statistics, then AT Internet.
        return new AnalyticsManager.Builder()
                .addAnalytic(new AdjustWrapper(context.getResources(), adjustTracker))
                .addAnalytic(new ValuePhoneAnalytic(new Statistics(context)))
                .addAnalytic(atInternetAnalytic)
                .build();
    }
}
