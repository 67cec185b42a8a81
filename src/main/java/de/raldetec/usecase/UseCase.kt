package de.raldetec.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

abstract class UseCase<Return, in Params> constructor(
    val workerScheduler: Scheduler = Schedulers.io(),
    private val observerScheduler: Scheduler = AndroidSchedulers.mainThread()
) {
    // Must override this to insert their own logic, should construct an observable
    // The schedulers are applied to it in invoke
    abstract fun buildUseCaseObservable(params: Params): Observable<Return>

    private val defaultObserver: DisposableObserver<Return> = object : DisposableObserver<Return>() {
        override fun onNext(t: Return) {}

        override fun onComplete() {}

        override fun onError(e: Throwable) {}
    }

    // Convenient for when we don't care about the return type
    class None

    // The observer may be left out; a no-op observer is used then
    @JvmOverloads
    operator fun invoke(
        params: Params,
        observer: DisposableObserver<Return> = defaultObserver
    ): Disposable {
        // The work runs on workerScheduler (io by default) and results arrive on observerScheduler
        // (main thread by default).
        val observable: Observable<Return> = this.buildUseCaseObservable(params)
                .subscribeOn(workerScheduler)
                .observeOn(observerScheduler)
                .doOnDispose { observer.onComplete() }

        // subscribeWith returns the observer itself, which is the Disposable
        return observable.subscribeWith(observer)
    }
}
