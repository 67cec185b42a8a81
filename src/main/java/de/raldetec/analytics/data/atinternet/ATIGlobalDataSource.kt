/*
 * Declares a source that emits global custom variables once as an RxJava Single, plus shared label
 * constants.
 */
package de.raldetec.analytics.data.atinternet

import io.reactivex.Single

interface ATIGlobalDataSource {

    companion object {
        const val DATA_SOURCE = "app"
        const val UNKNOWN = "unbekannt"
    }

    fun getCustomVars(): Single<CustomVars>
}
