// Stand-in for the shrunk image arguments of Coil's Compose image under the name the code calls:
// what an image composable draws its painter with.
package sa

/**
 * Draws aligned by [a], described by [b] (none for a decorative image), scaled by [c], filtered by
 * [d] (none for the painter's own colors) and at opacity [e].
 */
class p_2(
    @JvmField val a: N0.d_2,
    @JvmField val b: String?,
    @JvmField val c: androidx.compose.ui.layout.j_2,
    @JvmField val d: T0.w_2?,
    @JvmField val e: Float,
)
