/*
 * Cleans clipboard text before it is pasted into this IBAN field. When the paste or
 * paste-as-plain-text menu item is chosen, the first clip item is stripped of spaces and non-word
 * characters and written back to the clipboard, and the normal paste then inserts that cleaned
 * clip.
 */
package de.raldetec.app.ui.payment.registration

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

class IbanEditText @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.editTextStyle)
    : TextInputEditText(context, attrs, defStyleAttr) {

    override fun onTextContextMenuItem(id: Int): Boolean {
        when (id) {
            android.R.id.paste, android.R.id.pasteAsPlainText -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard.hasPrimaryClip()) {
                    // A missing clip or item gives an empty string, so the empty check below
                    // leaves the clipboard untouched.
                    val clipboardText = clipboard.getPrimaryClip()?.getItemAt(0)?.coerceToText(context) ?: ""
                    val text = if (clipboardText is Spanned) clipboardText.toString() else clipboardText.toString()
                    if (text.isNotEmpty()) {
                        // strip spaces and every non-word character before the paste happens
                        val ibanOnlyText = text
                                .removeSpaces()
                                .replace("[\\W]".toRegex(), "")

                        // The super call below pastes this cleaned clip, which also stays on the
                        // clipboard; for example "DE89 3704-0044" becomes "DE8937040044".
                        clipboard.setPrimaryClip(ClipData.newPlainText("simple text", ibanOnlyText))
                    }
                }
            }
        }

        return super.onTextContextMenuItem(id)
    }
}
