// Stand-in for the shrunk Compose foundation rounded-corner shape (RoundedCornerShape(percent))
// under the name the code calls.
package s0

import shape.RoundedShapes

object e_2 {
    /** A rectangle whose corners are rounded by [percent] of its shorter side. */
    @JvmStatic
    fun a(percent: Int): T0.X_2 = RoundedShapes.rounded(percent)
}
