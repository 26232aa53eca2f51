package com.tornetor.wuyezhu.service

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The line of a swipe marker, drawn between the centres of its two markers. The points are in
 * this view's own coordinates and are set by the toolbar service whenever a marker moves.
 */
class SwipeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A packed ARGB value. The literal is a Long because it exceeds Int's range, and toInt
        // keeps the same bits.
        color = 0xCCFB8C00.toInt()
        // 4 dp in pixels, for example 12 px at density 3.
        strokeWidth = 4 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
    }

    var startX = 0f
        private set
    var startY = 0f
        private set
    var endX = 0f
        private set
    var endY = 0f
        private set

    fun setPoints(startX: Float, startY: Float, endX: Float, endY: Float) {
        this.startX = startX
        this.startY = startY
        this.endX = endX
        this.endY = endY
        // Changing the fields alone does not redraw the view.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(startX, startY, endX, endY, paint)
    }
}
