// Stand-in for the shrunk internal of a Compose background-blur modifier (the lambda that clips
// a canvas to an area's outline) under the name the code calls.
package blur

import android.graphics.Canvas
import app.core.TaggedHolder
import graphics.NativeOutlinePath

/**
 * Clips a canvas to the outline of [area]: pass 0 clips the outline out (the plain content is
 * drawn around the areas), pass 1 clips to it (the blurred node is drawn inside).
 */
class ClipDrawBlock(
    private val holder: TaggedHolder,
    private val area: RegionRenderState,
    private val scope: androidx.compose.ui.node.F_2,
    private val pass: Int
) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        val path = (TaggedHolder.updatedPath(holder, area, scope.layoutDirection, scope) as NativeOutlinePath).path
        // The outline is built at the origin from the area's size; it is moved to the area.
        val left = area.bounds.left
        val top = area.bounds.top
        canvas.translate(left, top)
        if (pass == 0) {
            canvas.clipOutPath(path)
        } else {
            canvas.clipPath(path)
        }
        canvas.translate(-left, -top)
    }
}
