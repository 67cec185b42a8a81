// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_shop_pager.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_shop_pager

import com.dratarel.vpmarktkauf.R
import de.raldetec.app.ui.overview.ShopPager
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.shop_pager_nested: ShopPager get() = containerView!!.findViewById<ShopPager>(R.id.shop_pager_nested)!!
