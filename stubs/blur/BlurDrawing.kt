// Stand-in for the shrunk internal of a Compose background-blur modifier (the clipping step of
// its draw) under the name the code calls.
package blur

import android.graphics.Canvas
import geometry.Bounds
import graphics.AreaShape

object BlurDrawing {
    /**
     * Clips [canvas] to one area: pass 0 clips the area out, pass 1 clips to it. A rectangle is
     * clipped by its bounds directly; any other shape through [block], which clips to its outline.
     */
    @JvmStatic
    fun drawClipped(canvas: Canvas, shape: AreaShape, bounds: Bounds, pass: Int, block: ClipDrawBlock) {
        if (shape === AreaShape.Rectangle) {
            if (pass == 0) {
                canvas.clipOutRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
            } else {
                canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
            }
        } else {
            block(canvas)
        }
    }
}
