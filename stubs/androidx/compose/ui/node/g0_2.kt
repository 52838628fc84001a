// Stand-in for the shrunk Compose UI NodeCoordinator under the name the code calls: where a laid-out
// node sits, relative to the node it is placed in.
package androidx.compose.ui.node

/**
 * A node placed at [left], [top] (pixels) inside [parent], or inside the window when it has no
 * parent, with a size of [width] by [height] pixels, drawn with [alpha] (0 transparent, 1 opaque).
 */
class g0_2(
    @JvmField val parent: g0_2?,
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val alpha: Float,
) {
    /** Whether nothing of the node shows. */
    fun isTransparent(): Boolean = alpha == 0f
}
