/*
 * Binds an action-code item to an EditText and switches its text size and typeface between an
 * empty hint look and a filled input look. Each bind first detaches the previous TextWatcher, then
 * writes the stored payload, then attaches a new watcher. That watcher reports every edit to the
 * item's presenter and writes the text back into the item's payload. lastTextLength is shared by
 * bind and watcher, so the input size is applied only when the text goes from empty to non-empty.
 */
package de.raldetec.app.ui.common.viewholder

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.Dimension

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.ActionCodeSourceItem

class EnterActionCodeViewHolder(viewParent: ViewGroup) : BaseViewHolder<ActionCodeSourceItem>(
		viewParent,
		R.layout.viewholder_enter_actioncode) {

	private val editText = itemView.findViewById<EditText>(R.id.editText)
	private var lastTextLength = 0
	private var textWatcher: TextWatcher? = null

	override fun onBindViewHolder(item: ActionCodeSourceItem, diff: Bundle) {

		// Removing the old watcher before setText keeps this programmatic change from reaching the
		// presenter or being written into the item the old watcher captured.
		textWatcher?.let { editText.removeTextChangedListener(it) }
		editText.setText(item.payload)

		editText.apply {
			if (item.payload.isEmpty()) {
				changeTextSize(item.hintTextSize)
				typeface = Typeface.DEFAULT
			}
			else {
				// The size and font change only when the previous text was empty. For example,
				// with lastTextLength 5, a new non-empty payload keeps the current size and
				// typeface.
				if (lastTextLength == 0) {
					changeTextSize(item.inputTextSize)
					typeface = Typeface.createFromAsset(context.getAssets(), "fonts/URWGroteskCon-BolWOFF.ttf")
				}
			}
		}

		val watcher = object : TextWatcher {
			override fun afterTextChanged(s: Editable) {
				item.presenter?.onActionCodeChanged(s.toString())

				if (s.isEmpty()) {
					changeTextSize(item.hintTextSize)
				}
				else {
					if (lastTextLength == 0) {
						changeTextSize(item.inputTextSize)
					}
				}

				lastTextLength = s.length

				item.payload = s.toString()
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (s.isNullOrEmpty()) {
					editText.typeface = Typeface.DEFAULT
				}
				else {
					editText.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/URWGroteskCon-BolWOFF.ttf")
				}
				editText.setBackgroundResource(android.R.color.transparent)
			}
		}
		textWatcher = watcher
		editText.addTextChangedListener(watcher)

		editText.setOnEditorActionListener(item.EditorListener(item))

		// Losing focus closes the soft keyboard for this field.
		editText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
			if (!hasFocus) {
				val imm = context!!.
						getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
				imm.hideSoftInputFromWindow(view.windowToken, 0)
			}
		}
	}

	private fun changeTextSize(@Dimension(unit = Dimension.PX) size: Float) {
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
	}

	interface Presenter {
		fun onActionCodeChanged(actionCode: String)
	}
}
