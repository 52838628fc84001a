// Stand-in for the shrunk internal of Compose graphics (the bridge between its draw canvas and
// android.graphics.Canvas) under the name the code calls.
package graphics

import android.graphics.Canvas

/** The draw context draws on android.graphics.Canvas directly, so both directions are the canvas itself. */
object Canvases {
    /** The canvas to give a draw context that should draw into [canvas]. */
    @JvmStatic
    fun wrap(canvas: Canvas): Canvas = canvas

    /** The android.graphics.Canvas behind a draw context's [canvas]. */
    @JvmStatic
    fun nativeCanvas(canvas: Canvas): Canvas = canvas
}
