/*
 * Logs the user out on request and, when forced login is enabled in settings, asks the view to
 * restart the app. Its dependencies are injected in init, so they are set before any method runs.
 * The logout subscription is kept in compositeDisposable and cleared in onDestroy.
 */
package com.dratarel.vpmarktkauf.ui.profile.account

import com.dratarel.vpmarktkauf.MarktkaufApplication
import de.raldetec.app.data.user.UserDataSource
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AccountPresenter(private val view: AccountContract.View) : AccountContract.Presenter {

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    @Inject lateinit var userRepository: UserDataSource
    @Inject lateinit var settingsDataSource: SettingsDataSource

    init {
        MarktkaufApplication.getMarktkaufDataComponent().inject(this)
    }

    override fun onDestroy() {
        compositeDisposable.clear()
    }

    override fun onCreate() {
    }

    override fun onReload() {
    }

    override fun onLogoutConfirmed() {
        val subscription = userRepository.logout().subscribe {
            // With forced login the app has to start over after logging out
            if (settingsDataSource.isFeatureSupported(Feature.FORCE_LOGIN)) {
                view.restartApp()
            }
        }
        // Tracked so that onDestroy can dispose it if the screen goes away before logout finishes.
        add(subscription)
    }
}
