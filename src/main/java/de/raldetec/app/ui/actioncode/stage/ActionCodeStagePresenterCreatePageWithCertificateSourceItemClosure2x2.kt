/*
 * Provides a status-change listener for the tear-off view that ignores every callback.
 */
package de.raldetec.app.ui.actioncode.stage

import de.raldetec.app.ui.overview.TearoffView

internal object ActionCodeStagePresenterCreatePageWithCertificateSourceItemClosure2x2: TearoffView.OnStatusChangeListener {
    override fun onStatusChange(enabled: Boolean, status: Int) {
        // do nothing
    }

}
