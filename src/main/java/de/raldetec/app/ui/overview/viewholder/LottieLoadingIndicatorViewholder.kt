/*
 * Shows a looping Lottie loading spinner whose animation asset name comes from a string resource.
 */
package de.raldetec.app.ui.overview.viewholder

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import de.raldetec.app.R
import de.raldetec.app.ui.common.items.EmptyDataSourceItem
import de.raldetec.app.ui.common.viewholder.BaseViewHolder

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.viewholder_lottie_loading_indicator.*

class LottieLoadingIndicatorViewholder(viewParent: ViewGroup) : BaseViewHolder<EmptyDataSourceItem>(viewParent, R.layout.viewholder_lottie_loading_indicator), LayoutContainer {

  override val containerView: View?
    get() = itemView

  // The item is ignored and may be null; each bind reloads and restarts the animation.
  override fun onBindViewHolder(item: EmptyDataSourceItem?, diff: Bundle) {
    val animationJsonName = context.resources.getString(R.string.Spinner_Weiss)
    // The resource value NO_JSON means no animation is configured, so the view is left untouched.
    if (!TextUtils.equals(animationJsonName, "NO_JSON")) {
      lottieAnimationView.setAnimation(animationJsonName)
      lottieAnimationView.loop(true)
      lottieAnimationView.playAnimation()
    }
  }
}
