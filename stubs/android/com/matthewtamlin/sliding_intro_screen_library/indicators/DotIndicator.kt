/*
 * Stand-in for the dot page indicator of the sliding-intro-screen library, which isn't served from
 * here: the members the app calls. Draws one dot per item, the selected one larger and darker.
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
    private val density = resources.displayMetrics.density

    var numberOfItems: Int = 1
        set(value) {
            field = value
            if (selectedItemIndex >= value) selectedItemIndex = 0
            requestLayout()
            invalidate()
        }

    var selectedItemIndex: Int = 0
        private set

    fun setSelectedItem(index: Int, animate: Boolean) {
        selectedItemIndex = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension((numberOfItems * 16 * density).toInt(), (12 * density).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until numberOfItems) {
            val selected = i == selectedItemIndex
            paint.color = if (selected) Color.parseColor("#FF0B2739") else Color.parseColor("#FFB0B0B0")
            canvas.drawCircle((8 + 16 * i) * density, 6 * density, (if (selected) 5 else 3) * density, paint)
        }
    }
}
