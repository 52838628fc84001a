// Stand-in for the shrunk Compose layout-node draw scope (LayoutNodeDrawScope / ContentDrawScope)
// under the name the code calls: the canvas draw scope it draws through (a), the node's density
// and layout direction, and drawing the node's own content (b).
package androidx.compose.ui.node

import android.graphics.Canvas
import androidx.compose.ui.unit.LayoutDirection
import unit.ScreenDensity

class F_2(
    @JvmField val a: CanvasScope,
    private val nodeDensity: Float,
    val layoutDirection: LayoutDirection,
    private val content: (Canvas) -> Unit,
) : ScreenDensity {

    override fun density(): Float = nodeDensity

    /** Draws the node's content into the canvas the draw context currently points at. */
    fun b() {
        content(a.drawContext.canvas())
    }

    /** The canvas draw scope: the draw context and the size of the area being drawn, packed as
     * two floats (width high, height low). */
    class CanvasScope(@JvmField val drawContext: DrawContext) {
        fun size(): Long = drawContext.size()
    }

    /**
     * Where drawing currently goes: density, layout direction, canvas and size. Each can be
     * pointed elsewhere for a while and put back afterwards.
     */
    class DrawContext(
        private var density: ScreenDensity,
        private var layoutDirection: LayoutDirection,
        private var canvas: Canvas,
        private var size: Long,
    ) {
        fun density(): ScreenDensity = density

        fun setDensity(density: ScreenDensity) {
            this.density = density
        }

        fun layoutDirection(): LayoutDirection = layoutDirection

        fun setLayoutDirection(layoutDirection: LayoutDirection) {
            this.layoutDirection = layoutDirection
        }

        fun canvas(): Canvas = canvas

        fun setCanvas(canvas: Canvas) {
            this.canvas = canvas
        }

        fun size(): Long = size

        fun setSize(size: Long) {
            this.size = size
        }
    }
}
