// Stand-in for the chart library's shrunk scroll worked out from the chart's layout under the name
// the code calls: to the start or the end of the content.
package U9

class l_2(val toEnd: Boolean) : n_2() {
    /** The scroll in pixels: 0 at the start; at the end, the content's width past [bounds]. */
    fun a(context: i_2, layerDimensions: Y9.t_2, bounds: android.graphics.RectF, margin: Float): Float =
        if (toEnd) maxOf(0f, layerDimensions.canvasBounds.width() - bounds.width() + margin) else 0f
}
