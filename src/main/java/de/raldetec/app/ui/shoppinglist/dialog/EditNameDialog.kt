/*
 * Lets the user edit a name in a text field that starts with a given value, and hands the edited
 * text to an optional listener. newInstance stores the name in the arguments, and onCreate reads
 * it back with an empty default. onViewCreated fills the field and routes the keyboard's done
 * action to the done button, so both paths share one handler. onActivityCreated asks for the soft
 * keyboard, and onDetach drops the listener.
 */
package de.raldetec.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import de.raldetec.app.R

class EditNameDialog : DialogFragment() {

    companion object {
        private const val ARG_NAME = "ARG_NAME"

        fun newInstance(name: String): EditNameDialog {
            val fragment = EditNameDialog()
            val args = Bundle()
            args.putString(ARG_NAME, name)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnNameEditedListener {

        fun onNameEdited(name: String)
    }

    private lateinit var initialName: String

    var onNameEditedListener: OnNameEditedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialName = arguments?.getString(ARG_NAME) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_edit_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (requireView().findViewById<EditText>(R.id.editNameEditText)) {
            setText(initialName)
            // Places the cursor after the text. For "Milk" the selection index is 4, so typing
            // appends.
            setSelection(this.text.length)
        }

        // The listener returns true for every editor action, not only done, so each action counts
        // as consumed.
        requireView().findViewById<EditText>(R.id.editNameEditText)
                .setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clicking the done button reuses its listener, so the keyboard path reports the
                // text and dismisses the same way.
                requireView().findViewById<Button>(R.id.dialogButtonDone)
                        .performClick()
            }
            true
        }

        requireView().findViewById<Button>(R.id.dialogButtonDone)
                .setOnClickListener {
            onNameEditedListener?.let {
                // Reads the field at click time. Unchanged or empty text is still reported as it
                // is, without trimming.
                it.onNameEdited(requireView().findViewById<EditText>(R.id.editNameEditText).text.toString())
            }
            dismiss()
        }

        requireView().findViewById<Button>(R.id.dialogButtonCancel)
                .setOnClickListener {
            // Cancel dismisses without calling the listener.
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for the soft keyboard to be visible when the dialog window opens, so the user can
        // type at once.
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the listener on detach so the dialog keeps no reference to its caller. It must be
        // set again after reattachment.
        onNameEditedListener = null
    }

}
