// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/view_chalk_headline.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.view_chalk_headline

import android.widget.TextView
import com.dratarel.vpmarktkauf.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.headline: TextView get() = containerView!!.findViewById<TextView>(R.id.headline)!!
val LayoutContainer.subline: TextView get() = containerView!!.findViewById<TextView>(R.id.subline)!!
