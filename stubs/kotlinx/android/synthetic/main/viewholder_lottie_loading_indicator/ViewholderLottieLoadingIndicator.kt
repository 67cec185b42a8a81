// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_lottie_loading_indicator.xml (on LayoutContainer): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_lottie_loading_indicator

import com.airbnb.lottie.LottieAnimationView
import com.dratarel.vpmarktkauf.R
import kotlinx.android.extensions.LayoutContainer

val LayoutContainer.lottieAnimationView: LottieAnimationView get() = containerView!!.findViewById<LottieAnimationView>(R.id.lottieAnimationView)!!
