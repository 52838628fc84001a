package com.garnoro.close.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class HideNotFullyVisibleChildrenLinearLayout(context: Context, attrs: AttributeSet?) :
        LinearLayout(context, attrs) {

    /**
     * A child whose right edge passes the right padding is skipped entirely rather than drawn
     * clipped.
     */
    final override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean =
            when {
                // This view has not fully fit in the layout
                child.right > width - paddingRight -> false
                // This view fully fits in the layout, drawing usually
                else -> super.drawChild(canvas, child, drawingTime)
            }


    /**
     * Children are measured with unbounded width so each keeps its preferred size. Any orientation
     * other than horizontal throws.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (orientation) {
            HORIZONTAL -> {
                super.onMeasure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        heightMeasureSpec)
                // Reassign original width dimension for unspecified mode
                setMeasuredDimension(View.resolveSize(measuredWidth, widthMeasureSpec), measuredHeight)
            }
            else ->
                throw IllegalArgumentException(
                        "Only horizontal LinearLayout orientation is supported")
        }
    }
}
