/*
 * Shows one ImageView per drawable id, scaled to fit inside the page. Each page's view also serves
 * as its key object, which isViewFromObject compares by identity and destroyItem casts back to
 * remove it from the container.
 */
package de.raldetec.app.ui.infoslider.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per image of the info slider.
 */
class InfoPagerAdapter(@DrawableRes private val imageResIds: List<Int>) : PagerAdapter() {

  override fun getCount() = imageResIds.size

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val image = ImageView(container.context)
    image.scaleType = ImageView.ScaleType.FIT_CENTER
    image.setImageResource(imageResIds[position])
    container.addView(image)
    return image
  }

  override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
    container.removeView(item as View)
  }

  override fun isViewFromObject(view: View, item: Any) = view === item
}
