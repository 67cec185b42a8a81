// Stand-in for the view properties that the Kotlin Android Extensions compiler plugin derives from
// res/layout/viewholder_three_steps_tutorial.xml (on View): the plugin of Kotlin 1.9.25 refuses to run (removed since 1.8).
package kotlinx.android.synthetic.main.viewholder_three_steps_tutorial.view

import android.view.View
import android.widget.TextView
import com.dratarel.vpmarktkauf.R

val View.textViewStep1: TextView get() = findViewById<TextView>(R.id.textViewStep1)!!
val View.textViewStep2: TextView get() = findViewById<TextView>(R.id.textViewStep2)!!
val View.textViewStep3: TextView get() = findViewById<TextView>(R.id.textViewStep3)!!
