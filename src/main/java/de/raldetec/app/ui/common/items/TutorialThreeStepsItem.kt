/*
 * Describes a tutorial row of three icon-and-text steps, shown by TutorialThreeStepsViewHolder,
 * with a String payload. Its diff hooks and equals compare only that payload, not the six resource
 * ids passed in.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.app.ui.common.viewholder.TutorialThreeStepsViewHolder

class TutorialThreeStepsItem(@DrawableRes val iconStep1Id: Int,
                             @StringRes val textStep1ResId: Int,
                             @DrawableRes val iconStep2Id: Int,
                             @StringRes val textStep2ResId: Int,
                             @DrawableRes val iconStep3Id: Int,
                             @StringRes val textStep3ResId: Int)
    : BaseDataSourceItem<String>(TutorialThreeStepsViewHolder::class.java) {

    /**
     * When other is null the payload is compared against false, which a String never equals, so
     * the result is false.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<String>?): Boolean
            = this.payload == (other?.payload ?: false)


    override fun areContentsTheSameInner(other: BaseDataSourceItem<String>?): Boolean
            = this.payload == (other?.payload ?: false)


    /**
     * Two items are equal when their payloads are equal, whatever their step icons and texts.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TutorialThreeStepsItem

        return payload == other.payload
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }
}
