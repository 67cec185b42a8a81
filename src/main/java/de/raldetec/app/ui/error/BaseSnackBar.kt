package de.raldetec.app.ui.error

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import de.raldetec.app.R

object BaseSnackBar {

    /**
     * Create an error [Snackbar]. With message, optional action text and its OnClickListener.
     * when action text is empty the snackbar has no interaction by default.
     * Snackbar must be shown manually! (for example by calling snackbar.show())
     *
     * @param context [Context]
     * @param view [View] in wich the snackbar is anchored.
     * @param message [String] text which is displayed as a message.
     * @param actionLabel [String] action text; if empty it will not be displayed
     * @param actionOnClickListener (@linkplain [OnClickListener]), when the user taps the snackbar action
     * */
    @JvmStatic @JvmOverloads
    fun createSnackBarError(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: OnClickListener? = null): Snackbar {
        // Always indefinite: the bar stays until dismissed or replaced, and callers cannot change
        // this.
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
        // Throws ClassCastException if the Snackbar view is not a SnackbarLayout.
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error))
        snackbarView.setPadding(0, 0, 0, 0)

        // With an empty label setAction is skipped, so the button styled below has no text or
        // listener.
        if (actionLabel.isNotEmpty()) {
            snackbar.setAction(actionLabel, actionOnClickListener)
        }
        val action = snackbarView.findViewById<Button>(R.id.snackbar_action)
        // A minimum width of seven grid units keeps a short label from shrinking the button.
        action.minWidth = context.resources.getDimensionPixelSize(R.dimen.seven_grid_unit)
        val actionLayout = action.layoutParams
        (actionLayout as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
        val padding = context.resources.getDimensionPixelSize(R.dimen.two_and_a_half_grid_unit)
        action.setPadding(padding, padding, padding, padding)
        action.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error))
        action.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))

        // Overrides the error color set above; the error color then shows only behind the action
        // and text, which set it themselves.
        snackbarView.setBackgroundColor(
                ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                )
        )
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        val sidePadding = context.resources.getDimensionPixelSize(R.dimen.two_and_a_half_grid_unit)
        // Capped at three grid units and two lines; longer messages are cut off.
        textView.maxHeight = context.resources.getDimensionPixelSize(R.dimen.three_grid_unit)
        textView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(R.dimen.one_grid_unit)
        textView.setPadding(sidePadding, 0, sidePadding, 0)
        // Adds a quarter grid unit between lines; the multiplier 1F leaves the font's own spacing
        // unscaled.
        textView.setLineSpacing(
                context.resources.getDimension(R.dimen.quarter_grid_unit),
                1F
        )
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.maxLines = 2
        textView.setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error))
        return snackbar
    }

    /**
     * Create a [Snackbar] with accent background. With message, optional action text and its onClickListener.
     * when action text is empty the snackbar has no interaction by default.
     * Snackbar must be shown manually! (for example by calling snackbar.show())
     *
     * @param context [Context]
     * @param view [View] in wich the snackbar is anchored.
     * @param message [String] text which is displayed as a message.
     * @param actionLabel [String] action text;  if empty it will not be displayed
     * @param actionOnClickListener (@linkplain [OnClickListener]), when the user taps the snackbar action
     * @param snackbarLength [Int]
     * @param showDrawable show success drawable
     * */
    @JvmStatic @JvmOverloads
    fun createSnackBarDone(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: OnClickListener? = null,
            snackbarLength: Int = Snackbar.LENGTH_INDEFINITE,
            showDrawable: Boolean = true
    ): Snackbar {
        // snackbarLength takes Snackbar.LENGTH_* values; the default keeps the bar until it is
        // dismissed.
        val snackbar = Snackbar.make(view, message, snackbarLength)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
        snackbarView.setPadding(0, 0, 0, 0)

        if (actionLabel.isNotEmpty()) {
            snackbar.setAction(actionLabel, actionOnClickListener)
        }

        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // This padding only matters when the success icon below is shown.
        textView.compoundDrawablePadding =
                context.resources.getDimensionPixelSize(R.dimen.one_grid_unit)
        if (showDrawable) {
            // The relative start slot puts the icon before the message: left in left-to-right
            // layouts, right in right-to-left ones.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.ic_validation_ok)
                    , null
                    , null
                    , null
            )
        }
        textView.setLineSpacing(
                context.resources.getDimension(R.dimen.quarter_grid_unit),
                1F
        )
        // Allows three lines, one more than the error builder.
        textView.maxLines = 3
        snackbar.view.findViewById<Button>(R.id.snackbar_action)
                .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
        return snackbar
    }

    /**
     * Create a specific negative [Snackbar]. With message, optional action text and its onClickListener.
     * when action text is empty the snackbar has no interaction by default.
     * Snackbar must be shown manually! (for example by calling snackbar.show())
     *
     * @param context [Context]
     * @param view [View] in wich the snackbar is anchored.
     * @param message [String] text which is displayed as a message.
     * @param actionLabel [String] action text;  if empty it will not be displayed
     * @param actionOnClickListener (@linkplain [OnClickListener]), when the user taps the snackbar action
     * @param snackbarLength [Int]
     * */
    fun createSnackBarFailed(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: OnClickListener? = null,
            snackbarLength: Int = Snackbar.LENGTH_INDEFINITE
    ): Snackbar {
        // Unlike the other builders this has no @JvmStatic or @JvmOverloads, so Java callers go
        // through BaseSnackBar.INSTANCE and pass every argument.
        val snackbar = Snackbar.make(view, message, snackbarLength)
        val snackbarView = snackbar.view
        // Same error color as createSnackBarError, but it is kept here, with no icon and no custom
        // action sizing.
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.snackbar_error))
        snackbarView.setPadding(0, 0, 0, 0)

        if (actionLabel.isNotEmpty()) {
            snackbar.setAction(actionLabel, actionOnClickListener)
        }

        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.setLineSpacing(
                context.resources.getDimension(R.dimen.quarter_grid_unit),
                1F
        )
        textView.maxLines = 3
        snackbar.view.findViewById<Button>(R.id.snackbar_action)
                .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
        return snackbar
    }

    /**
     * Create a [Snackbar] with a centered message.
     * Snackbar must be shown manually! (for example by calling snackbar.show())
     *
     * @param context [Context]
     * @param view [View] in wich the snackbar is anchored.
     * @param message [String] text which is displayed as a message.
     * @param snackbarLength [Int]
     * @param backgroundColor set when background is not equal to [R.color.colorAccent]
     * */
    @JvmStatic @JvmOverloads
    fun createSnackBar(
            context: Context,
            view: View,
            message: String,
            actionLabel: String = "",
            actionOnClickListener: OnClickListener? = null,
            snackbarLength: Int = Snackbar.LENGTH_INDEFINITE,
            showDrawable: Boolean = true,
            @ColorRes backgroundColor: Int = R.color.colorAccent
    ): Snackbar {
        val snackbar = Snackbar.make(view, message, snackbarLength)
        val snackbarView = snackbar.view
        // backgroundColor must be a color resource id, not an ARGB value; getColor throws
        // Resources.NotFoundException for an unknown id.
        snackbarView.setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        snackbarView.setPadding(0, 0, 0, 0)

        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        snackbar.view.findViewById<Button>(R.id.snackbar_action)
                .setTextColor(ContextCompat.getColor(context, R.color.snackbar_text))
        return snackbar
    }
}
