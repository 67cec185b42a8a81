/*
 * A RelativeLayout that inflates its own children, applies an optional icon and a layout flag from
 * XML attributes, and shows a count badge that follows the count property.
 */
package de.raldetec.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import de.raldetec.app.R

class AddToShoppingListButton
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    private var adaptLayoutToCountChange = false

    var count: Int = 0
        set(value) {
            field = value

            // Values of 99 and above show as "99+", so 99 itself already shows the capped text,
            // while 42 shows "42".
            findViewById<TextView>(R.id.addToListCount).text = if (field >= 99) "99+" else field.toString()
            findViewById<TextView>(R.id.addToListCount).visibility = if (field <= 0) {
                // For zero or negative counts the badge is GONE when adaptLayout is set, or
                // otherwise INVISIBLE, which keeps its space in the layout.
                if (adaptLayoutToCountChange) View.GONE else View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

    init {
        // Attaching the inflated views to this view lets findViewById, both here and in the count
        // setter, reach the badge and the icon.
        LayoutInflater.from(context).inflate(R.layout.view_add_to_shopping_list, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddToShoppingListButton, 0, 0)

        val iconRes = typedArray.getResourceId(R.styleable.AddToShoppingListButton_icon, 0)

        adaptLayoutToCountChange = typedArray.getBoolean(R.styleable.AddToShoppingListButton_adaptLayout, false)

        if (iconRes != 0) {
            findViewById<ImageView>(R.id.add_to_list).setImageResource(iconRes)
        }

        typedArray.recycle()
    }
}
