/*
 * Carries an entered action code as a String payload for EnterActionCodeViewHolder, along with
 * pixel text sizes and an optional presenter. EditorListener writes the typed text into the
 * payload when the send action fires, and equality and both comparisons use only that payload.
 */
package de.raldetec.app.ui.common.items

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.Dimension
import de.raldetec.app.ui.common.viewholder.EnterActionCodeViewHolder
import de.raldetec.util.CoreUtils

class ActionCodeSourceItem(
    @Dimension(unit = Dimension.PX) val hintTextSize: Float,
    @Dimension(unit = Dimension.PX) val inputTextSize: Float
) :
    BaseDataSourceItem<String>(EnterActionCodeViewHolder::class.java) {
    
    var presenter: EnterActionCodeViewHolder.Presenter? = null
    
    constructor(
        @Dimension(unit = Dimension.PX) hintTextSize: Float,
        @Dimension(unit = Dimension.PX) inputTextSize: Float,
        presenter: EnterActionCodeViewHolder.Presenter
    ) : this(hintTextSize, inputTextSize) {
        this.presenter = presenter
    }
    
    /**
     * Elvis binds tighter than ==, so a null other, or a null payload on other, becomes a
     * comparison with false and yields false.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<String>?) = payload == other?.payload ?: false
    
    override fun areContentsTheSameInner(other: BaseDataSourceItem<String>?) = payload == other?.payload ?: false
    
    /**
     * Text sizes and presenter are ignored, so items with equal payloads are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (javaClass != other?.javaClass) { return false }
        
        other as ActionCodeSourceItem
        
        if (payload != other.payload) { return false }
        return true
    }
    
    override fun hashCode() = payload.hashCode()
    
    inner class EditorListener(private val item: ActionCodeSourceItem) : TextView.OnEditorActionListener {
        
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val isHandled = if (actionId == EditorInfo.IME_ACTION_SEND) {
                // Because equals and hashCode read payload, this write changes both for the item.
                item.payload = v.text.toString()
                CoreUtils.hideKeyboard(v, v.context)
                true
            } else {
                false
            }
            return isHandled
        }
    }
}
