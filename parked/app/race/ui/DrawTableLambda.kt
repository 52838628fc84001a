/*
 * Holds one of two behaviours, picked by variant: variant 0 takes a draw scope and draws its
 * content inside a clip rectangle built from the four stored clip values, and any other variant
 * takes layout coordinates and passes derived positions to those same four values through j. Both
 * variants use the same four constructor objects, so the rectangle read in drawing comes from
 * whatever the other variant last passed in. Both variants return Unit.
 */
package app.race.ui

class DrawTableLambda(
    val clipLeft: A0.j0_2,
    val clipTop: A0.j0_2,
    val clipRight: A0.j0_2,
    val clipBottom: A0.j0_2,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (variant) {
            0 -> {
                val drawScope = obj as androidx.compose.ui.node.F_2
                val canvasScope = drawScope.a
                val size = canvasScope.f()
                // Draw nothing when the size is unspecified or empty
                if (!S0.f_2.a(size, 9205357640488583168L) && S0.f_2.d(size) != 0.0f && S0.f_2.b(size) != 0.0f) {
                    // The guard above ensures both divisors are non-zero before these divisions
                    // run.
                    val scaleX = S0.f_2.d(canvasScope.f()) / S0.f_2.d(size)
                    val scaleY = S0.f_2.b(canvasScope.f()) / S0.f_2.b(size)
                    val left = clipLeft.i() * scaleX
                    val top = clipTop.i() * scaleY
                    // Right and bottom are used as read, without the scale applied to left and
                    // top.
                    val right = clipRight.i()
                    val bottom = clipBottom.i()
                    val drawContext: A0.a1_2 = canvasScope.b
                    // The prior size is kept so the finally block can hand it back to U after
                    // drawing, even when drawScope.b() throws.
                    val previousSize = drawContext.F()
                    // This x().b() call is matched by x().m() in the finally block, so the pair
                    // stays balanced if clipping or drawing throws.
                    drawContext.x().b()
                    try {
                        // Clip the content to the stored bounds before drawing it
                        ((drawContext.b as P0.b_2).a as A0.a1_2).x().k(left, top, right, bottom, 1)
                        drawScope.b()
                    } finally {
                        drawContext.x().m()
                        drawContext.U(previousSize)
                    }
                }
                return Unit
            }
            else -> {
                val coordinates = obj as androidx.compose.ui.layout.q_2
                val position = coordinates.E(0L)
                // m() is read as a packed long: its low 32 bits are added here and its high 32
                // bits are added to fourth, e.g. m() = (100 shl 32) or 200 adds 200 here and 100
                // below.
                val first = S0.c_2.f(position) + (coordinates.m() and 0xffffffffL).toInt()
                clipLeft.j(first)
                val second = S0.c_2.f(position)
                clipTop.j(second)
                val parent = coordinates.z()
                // With no parent from z(), 0L is used as the packed position.
                val third = S0.c_2.e(if (parent != null) parent.g(coordinates, 0L) else 0L)
                clipRight.j(third)
                val parentAgain = coordinates.z()
                val fourth = S0.c_2.e(if (parentAgain != null) parentAgain.g(coordinates, 0L) else 0L) + (coordinates.m() shr 32).toInt()
                clipBottom.j(fourth)
                return Unit
            }
        }
    }
}
