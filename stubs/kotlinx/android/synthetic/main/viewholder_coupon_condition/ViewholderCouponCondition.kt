// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_coupon_condition.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_coupon_condition

import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.condition: TextView get() = containerView!!.findViewById<TextView>(R.id.condition)!!
