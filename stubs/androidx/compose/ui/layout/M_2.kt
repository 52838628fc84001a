// Stand-in for the shrunk Compose UI LayoutCoordinates helpers (LayoutCoordinatesKt) under the name
// the code calls.
package androidx.compose.ui.layout

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.g0_2

object M_2 {
    /**
     * The bounds of [coordinator] in the window (boundsInWindow): its own rectangle moved by the
     * offsets of the nodes it is placed in and clipped to each of them; a node outside one of them
     * gets an empty rectangle.
     */
    @JvmStatic
    fun e(coordinator: g0_2): Rect {
        var bounds = Rect(0f, 0f, coordinator.width, coordinator.height)
        var node = coordinator
        while (true) {
            bounds = bounds.translate(node.left, node.top)
            val parent = node.parent ?: return bounds
            bounds = bounds.intersect(Rect(0f, 0f, parent.width, parent.height))
            if (bounds.isEmpty) return Rect.Zero
            node = parent
        }
    }
}
