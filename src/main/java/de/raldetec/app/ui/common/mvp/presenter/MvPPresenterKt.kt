/*
 * Extension helpers that register subscriptions in a presenter's CompositeDisposable and release
 * them together.
 */
@file:JvmName("MvPPresenterKt")

package de.raldetec.app.ui.common.mvp.presenter

import io.reactivex.disposables.Disposable

fun MvPPresenter.add(disposable: Disposable) {
    this.compositeDisposable.add(disposable)
}

/**
 * Disposes every held subscription but leaves the container usable for later additions.
 */
fun MvPPresenter.dispose() = this.compositeDisposable.clear()
