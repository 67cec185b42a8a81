/*
 * Adapts a Kotlin one-argument function to RxJava's Function, with apply forwarding each value to
 * it.
 */
package de.raldetec.app.ui.shoppinglist

import io.reactivex.functions.Function

import kotlin.jvm.functions.Function1

internal class ShoppingListPresenterSamIoReactivexFunctionsFunctionClosure0(private val function: Function1<Any, Any>) : Function<Any, Any> {

    override fun apply(t: Any): Any = function(t)
}
