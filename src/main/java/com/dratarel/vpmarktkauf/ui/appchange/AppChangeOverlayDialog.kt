/*
 * Fills a shared dialog layout with the app-change texts, hides the layout's icon and second
 * accept button, and offers two choices. Accept closes the dialog and starts
 * AppChangeOverviewActivity; decline only closes it.
 */
package com.dratarel.vpmarktkauf.ui.appchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import de.raldetec.app.ui.common.dialog.RaldetecDialogFragment

/**
 * Announces the move to the Raldetec app on the first start and leads to its overview.
 */
class AppChangeOverlayDialog : RaldetecDialogFragment() {

    override fun onCreateChildView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_common_raldetec, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).setText(R.string.AppChange_Dialog_Title)
        view.findViewById<TextView>(R.id.message).setText(R.string.AppChange_Dialog_Message)
        // The shared layout has an icon and an extra accept button that this dialog does not use;
        // GONE removes them from the layout instead of leaving blank space.
        view.findViewById<View>(R.id.icon).visibility = View.GONE
        view.findViewById<View>(R.id.additionalAccept).visibility = View.GONE
        view.findViewById<Button>(R.id.accept).apply {
            setText(R.string.AppChange_Title)
            setOnClickListener {
                // The overview is started through the fragment, so requireContext needs the
                // fragment still attached when the click arrives.
                dismiss()
                startActivity(AppChangeOverviewActivity.getStartIntent(requireContext()))
            }
        }
        view.findViewById<Button>(R.id.decline).apply {
            setText(R.string.AppChange_Dialog_Later)
            setOnClickListener { dismiss() }
        }
    }
}
