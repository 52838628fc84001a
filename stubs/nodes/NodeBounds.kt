// Stand-in for the shrunk internal of Compose graphics (sizing a RenderNode) under the name the
// code calls.
package nodes

import android.graphics.RenderNode

object NodeBounds {
    /** Gives [node] the size [width] x [height], keeping its left and top. */
    @JvmStatic
    fun setSize(node: RenderNode, width: Int, height: Int) {
        node.setPosition(node.left, node.top, node.left + width, node.top + height)
    }
}
