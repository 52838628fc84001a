// Stand-in for Vico's DrawContext: the canvas being drawn on and the screen's density.
package app.draw

import android.graphics.Canvas

interface DrawContext {
    val metrics: Metrics
    var canvas: Canvas

    interface Metrics {
        fun density(): Float
    }
}
