/*
 * Draws one barcode on the overlay. updateItem stores the latest detection and asks for a redraw,
 * and draw strokes the barcode's box, mapped into overlay coordinates, with the raw value below it
 * if drawValue is set. BarcodeTrackerFactory reads color and drawValue to style each new graphic.
 */
package de.raldetec.app.ui.common.barcodetracker

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.google.android.gms.vision.barcode.Barcode

/**
 * Frames a detected barcode on the [GraphicOverlay] and, if asked, writes its value below the frame.
 */
class BarcodeGraphic(overlay: GraphicOverlay<BarcodeGraphic>, val color: Int, val drawValue: Boolean = true) : GraphicOverlay.Graphic(overlay) {

    private val framePaint = Paint().apply {
        color = this@BarcodeGraphic.color
        style = Paint.Style.STROKE
        strokeWidth = STROKE_WIDTH
    }

    private val textPaint = Paint().apply {
        color = this@BarcodeGraphic.color
        textSize = TEXT_SIZE
    }

    /**
     * Volatile so draw sees the item stored by the latest updateItem, whichever thread called it.
     */
    @Volatile
    private var barcode: Barcode? = null

    fun updateItem(barcode: Barcode) {
        this.barcode = barcode
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn before the first update or for a barcode without a bounding box.
        val box = barcode?.boundingBox ?: return
        val rect = RectF(translateX(box.left.toFloat()), translateY(box.top.toFloat()),
                translateX(box.right.toFloat()), translateY(box.bottom.toFloat()))
        // Translation can swap the edges, so sort puts left before right and top before bottom
        // before drawing.
        rect.sort()
        canvas.drawRect(rect, framePaint)
        if (drawValue) {
            // The baseline sits one text size below the frame, so the value starts just under it;
            // a null raw value draws an empty string.
            canvas.drawText(barcode?.rawValue.orEmpty(), rect.left, rect.bottom + TEXT_SIZE, textPaint)
        }
    }

    private companion object {
        const val STROKE_WIDTH = 4f
        const val TEXT_SIZE = 36f
    }
}
