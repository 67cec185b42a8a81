/*
 * Dagger module that builds the intent, privacy-check and transaction-check use cases from
 * dependencies Dagger supplies. A test can pass its own intent use case through the secondary
 * constructor. Without one, each request for the intent use case creates a new instance bound to
 * the given context, since no method is scoped.
 */
package de.raldetec.app

import android.content.Context

import androidx.annotation.VisibleForTesting

import dagger.Module
import dagger.Provides

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.app.usecase.CheckPrivacyUseCase
import de.raldetec.app.usecase.CheckTransactionUseCase
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.usecase.IntentUseCase

@Module
class UtilModule() {

    /**
     * Null unless set by the secondary constructor.
     */
    private var mockIntentUseCase: IntentUseCase? = null

    @VisibleForTesting
    constructor(mockIntentUseCase: IntentUseCase?) : this() {
        this.mockIntentUseCase = mockIntentUseCase
    }

    @Provides
    fun providesIntentUseCase(context: Context): IntentUseCase {
        // A non-null mock wins, and the context parameter is then ignored.
        return mockIntentUseCase ?: IntentUseCase(context)
    }

    @Provides
    fun providesCheckPrivacyUseCase(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
        userDataSource: UserDataSource
    ): CheckPrivacyUseCase {
        return CheckPrivacyUseCase(globalPreferencesDataSource, userDataSource)
    }

    @Provides
    fun providesCheckTrackingUseCase(
        globalPreferencesDataSource: GlobalPreferencesDataSource,
        userDataSource: UserDataSource,
        analyticsManager: AnalyticsManager
    ): CheckTransactionUseCase {
        return CheckTransactionUseCase(globalPreferencesDataSource, userDataSource, analyticsManager)
    }
}
