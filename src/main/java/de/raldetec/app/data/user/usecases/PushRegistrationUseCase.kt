/*
 * Sends a push token through the SDK and records success in global preferences, which
 * isPushTokenRegistered later reads back. An empty token completes at once, without calling the
 * SDK or changing the stored flag.
 */
package de.raldetec.app.data.user.usecases

import android.text.TextUtils

import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Sdk

import io.reactivex.Completable
import io.reactivex.Single

class PushRegistrationUseCase(val sdk: Sdk,
                              val globalPreferencesManager: GlobalPreferencesDataSource) {

    /**
     * Sends the push notification token to the server. If this is successful, the registration status is updated
     */
    fun sendPushTokenAndUpdateStatus(token: String): Completable {
        return when {
            // token is a non-null String here, so only "" takes this branch.
            TextUtils.isEmpty(token) -> Completable.complete()
            else ->
                Completable.create({ e ->
                    sdk.enablePushNotification(token, object : Callback<Void> {
                        override fun onSuccess(data: Void?) {
                            // The flag is set before onComplete, so subscribers already see it as
                            // true when completion arrives; onError leaves it unchanged.
                            globalPreferencesManager.setPushRegistered(true)
                            e.onComplete()
                        }

                        override fun onError(error: Throwable) {
                            e.onError(error)
                        }
                    })
                })
        }
    }

    fun isPushTokenRegistered(): Single<Boolean> {
        // Single.create defers the preference read until subscription instead of reading it when
        // this method is called.
        return Single.create { emitter ->
            emitter.onSuccess(globalPreferencesManager.isPushRegistered)
        }
    }
}
