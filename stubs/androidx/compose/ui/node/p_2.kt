// Stand-in for the shrunk Compose GlobalPositionAwareModifierNode under the name the code calls.
package androidx.compose.ui.node

fun interface p_2 {
    /** Called once the node's layout is placed, with the [coordinates] it is placed at. */
    fun p0(coordinates: Any?)
}
