/*
 * Works as a swipe-only ItemTouchHelper callback. Drag moves are refused, and only
 * ShoppingListItemSwipeViewHolder rows can be swiped, in the directions given to the constructor.
 */
package de.raldetec.app.ui.shoppinglist

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import de.raldetec.app.R
import de.raldetec.app.ui.shoppinglist.viewholder.ShoppingListItemSwipeViewHolder

/**
 * Swipes the foreground of a shopping list item aside, uncovering the actions behind it, and tells
 * the listener which way the item was swiped.
 */
class ShoppingListSwipeItemTouchHelper(
    dragDirs: Int,
    swipeDirs: Int,
    private val listener: ShoppingListItemTouchHelperListener
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

  interface ShoppingListItemTouchHelperListener {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
  }

  override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

  /**
   * Any other holder type returns 0, so those rows cannot be swiped at all.
   */
  override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
      if (viewHolder is ShoppingListItemSwipeViewHolder) super.getSwipeDirs(recyclerView, viewHolder) else 0

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    // adapterPosition is NO_POSITION (-1) when the holder is no longer bound to an adapter item,
    // so the listener may receive -1.
    listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
  }

  override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                           dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
    // Only the foreground view is moved, so the views behind it stay in place and show through;
    // without a foregroundView the whole row moves.
    getDefaultUIUtil().onDraw(canvas, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive)
  }

  override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
    getDefaultUIUtil().clearView(foreground(viewHolder))
  }

  private fun foreground(viewHolder: RecyclerView.ViewHolder): View =
      viewHolder.itemView.findViewById(R.id.foregroundView) ?: viewHolder.itemView
}
