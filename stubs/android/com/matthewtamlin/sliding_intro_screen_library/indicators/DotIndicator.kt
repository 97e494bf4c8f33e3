/*
 * Stand-in for the sliding intro screen library's DotIndicator (com.matthewtamlin, which no registry
 * here serves), with the members the app calls: a row of numberOfItems dots, the selected one in the
 * accent colour, the others grey.
 */
package com.matthewtamlin.sliding_intro_screen_library.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DotIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density

    var numberOfItems: Int = 1
        set(value) {
            field = value
            if (selectedItem >= value) selectedItem = 0
            requestLayout()
            invalidate()
        }

    var selectedItem: Int = 0
        private set

    /** Selects the dot at [index]; [animate] is accepted for the callers, the change shows at once. */
    fun setSelectedItem(index: Int, animate: Boolean) {
        selectedItem = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (numberOfItems * 4 * radius).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((4 * radius).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numberOfItems) {
            paint.color = if (i == selectedItem) Color.rgb(1, 157, 244) else Color.rgb(176, 176, 176)
            canvas.drawCircle((4 * i + 2) * radius, height / 2f, radius, paint)
        }
    }
}
