/*
 * Wraps a blocking ObjectBox query so that its results arrive through an RxJava Single.
 */
package de.raldetec.app.data.shoppinglist

import io.objectbox.query.Query
import io.reactivex.Single

fun <T> Query<out T>.findRx(): Single<List<T>> = Single.create {
    // The query runs only when the Single is subscribed, and on the subscribing thread.
    it.onSuccess(find())
}
