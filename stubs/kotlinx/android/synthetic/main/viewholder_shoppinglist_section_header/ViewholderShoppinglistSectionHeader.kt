// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_shoppinglist_section_header.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_shoppinglist_section_header

import android.widget.ImageButton
import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.headerTitle: TextView get() = containerView!!.findViewById<TextView>(R.id.headerTitle)!!
val LayoutContainer.btnShoppinglistSectionDelete: ImageButton get() = containerView!!.findViewById<ImageButton>(R.id.btnShoppinglistSectionDelete)!!
