// Stand-in for the shrunk internal of Compose graphics (its RenderNode helpers) under the name
// the code calls.
package render

import android.graphics.Canvas
import android.graphics.RenderNode

object RenderNodes {
    /** A new, empty RenderNode. */
    @JvmStatic
    fun create(): RenderNode = RenderNode("BlurNode")

    @JvmStatic
    fun setTranslationX(node: RenderNode, x: Float) {
        node.setTranslationX(x)
    }

    @JvmStatic
    fun setTranslationY(node: RenderNode, y: Float) {
        node.setTranslationY(y)
    }

    /** Intersects the clip of [canvas] with the given rectangle. */
    @JvmStatic
    fun clipRect(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
        canvas.clipRect(left, top, right, bottom)
    }
}
