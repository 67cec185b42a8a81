/*
 * Shows a yes/no dialog with an optional title and a message, and reports the choice to an
 * optional listener. newInstance packs the texts into the fragment arguments. onCreate reads them
 * back, using empty strings as defaults, and onViewCreated fills the layout and wires both
 * buttons. Each button reports true or false, then dismisses the dialog.
 */
package de.raldetec.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import de.raldetec.app.R

class ConfirmationDialog : DialogFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        fun newInstance(title: String? = null, message: String = ""): ConfirmationDialog {
            val fragment = ConfirmationDialog()
            val args = Bundle()
            // The title key is stored only for a non-null title. A missing key makes onCreate read
            // an empty string, which hides the title view.
            title?.let {
                args.putString(ARG_TITLE, title)
            }
            args.putString(ARG_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnConfirmedListener {
        fun onConfirmed(isConfirmed: Boolean)
    }

    private lateinit var title: String

    private lateinit var message: String

    /**
     * A plain field, not kept in the arguments, so the caller has to set it after creating the
     * dialog.
     */
    var onConfirmedListener: OnConfirmedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString(ARG_TITLE) ?: ""
        message = arguments?.getString(ARG_MESSAGE) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.dialog_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title removes the title view with GONE rather than leaving a blank row.
        if (title.isNotEmpty()) {
            requireView().findViewById<TextView>(R.id.titleTextView).text = title
        } else {
            requireView().findViewById<TextView>(R.id.titleTextView).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.messageTextView).text = message

        // The button labels are set in code, so they replace whatever text the layout gives these
        // buttons.
        requireView().findViewById<Button>(R.id.dialogButtonDone)
                .setText(R.string.Button_Yes)
        requireView().findViewById<Button>(R.id.dialogButtonDone)
                .setOnClickListener {
                    // The listener is called before dismissing. With no listener, the click only
                    // dismisses.
                    onConfirmedListener?.onConfirmed(true)
                    this.dismiss()
                }

        requireView().findViewById<Button>(R.id.dialogButtonCancel)
                .setText(R.string.Button_No)
        requireView().findViewById<Button>(R.id.dialogButtonCancel)
                .setOnClickListener {
                    onConfirmedListener?.onConfirmed(false)
                    this.dismiss()
                }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the listener on detach stops the dialog from holding on to its caller. After
        // reattachment it must be set again.
        onConfirmedListener = null
    }

}
