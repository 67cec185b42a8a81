/*
 * Binds a TutorialThreeStepsItem to three step text views, giving each an optional icon and text.
 * Returning itemView as containerView lets the synthetic view lookups resolve inside this row.
 */
package de.raldetec.app.ui.common.viewholder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.TutorialThreeStepsItem

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_three_steps_tutorial.view.*

class TutorialThreeStepsViewHolder(viewParent: ViewGroup) :
        BaseViewHolder<TutorialThreeStepsItem>(viewParent, R.layout.viewholder_three_steps_tutorial), LayoutContainer {

    override val containerView: View
        get() = itemView

    override fun onBindViewHolder(item: TutorialThreeStepsItem?, diff: Bundle) {
        // A field is applied only when it is non-null, so a null item or field leaves what the
        // recycled view showed before. The 0 arguments mean no drawable on those sides, so the
        // icon sits above the text.
        item?.iconStep1Id?.let { id ->
            containerView.textViewStep1.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0)
        }
        item?.textStep1ResId?.let { id -> containerView.textViewStep1.setText(id) }
        item?.iconStep2Id?.let { id ->
            containerView.textViewStep2.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0)
        }
        item?.textStep2ResId?.let { id -> containerView.textViewStep2.setText(id) }
        item?.iconStep3Id?.let { id ->
            containerView.textViewStep3.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0)
        }
        item?.textStep3ResId?.let { id -> containerView.textViewStep3.setText(id) }
    }
}
