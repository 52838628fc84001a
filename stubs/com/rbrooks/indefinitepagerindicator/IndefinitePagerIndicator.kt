// Stand-in for the Indefinite Pager Indicator library's view (not served by Maven Central) under the
// name the code calls: a row of dots, one per page of the attached ViewPager2, the current page's
// dot in the selected colour. d is the shrunk attachToViewPager2.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedDotColor = Color.BLACK
    private var dotColor = Color.LTGRAY
    private var pager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            invalidate()
        }
    }

    /** The colour of the current page's dot. */
    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    /** Follows [viewPager]'s pages (attachToViewPager2). */
    fun d(viewPager: ViewPager2) {
        pager?.unregisterOnPageChangeCallback(pageCallback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(pageCallback)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewPager = pager ?: return
        val count = viewPager.adapter?.itemCount ?: 0
        if (count == 0) return
        val radius = height / 3f
        val spacing = radius * 3f
        val start = (width - spacing * (count - 1)) / 2f
        for (page in 0 until count) {
            paint.color = if (page == viewPager.currentItem) selectedDotColor else dotColor
            canvas.drawCircle(start + page * spacing, height / 2f, radius, paint)
        }
    }
}
