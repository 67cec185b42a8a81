// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_shoppinglist_item_swipe.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_shoppinglist_item_swipe

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import kotlinx.android.extensions.LayoutContainer

/**
 * Here a missing container or a missing view throws as soon as the property is read, whereas the
 * plugin's property gives null.
 */
val LayoutContainer.foregroundView: LinearLayout get() = containerView!!.findViewById<LinearLayout>(R.id.foregroundView)!!
val LayoutContainer.iconDone: ImageView get() = containerView!!.findViewById<ImageView>(R.id.iconDone)!!
val LayoutContainer.itemQuantity: TextView get() = containerView!!.findViewById<TextView>(R.id.itemQuantity)!!
val LayoutContainer.itemUnit: TextView get() = containerView!!.findViewById<TextView>(R.id.itemUnit)!!
val LayoutContainer.itemName: TextView get() = containerView!!.findViewById<TextView>(R.id.itemName)!!
val LayoutContainer.itemTypeIcon: ImageView get() = containerView!!.findViewById<ImageView>(R.id.itemTypeIcon)!!
val LayoutContainer.expandView: LinearLayout get() = containerView!!.findViewById<LinearLayout>(R.id.expandView)!!
val LayoutContainer.buttonChangeAmount: Button get() = containerView!!.findViewById<Button>(R.id.buttonChangeAmount)!!
val LayoutContainer.buttonEditName: Button get() = containerView!!.findViewById<Button>(R.id.buttonEditName)!!
