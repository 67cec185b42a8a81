/*
 * Presenter lifecycle contract with creation and destruction hooks plus a shared
 * CompositeDisposable.
 */
package de.raldetec.app.ui.common.mvp.presenter

import io.reactivex.disposables.CompositeDisposable

interface MvPPresenter {

    val compositeDisposable: CompositeDisposable

    fun onCreate()

    fun onDestroy()

}
