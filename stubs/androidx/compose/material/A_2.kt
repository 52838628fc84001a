// Stand-in for the shrunk Compose Material elevation locals (LocalElevationOverlay and
// LocalAbsoluteElevation) under the name the code calls.
package androidx.compose.material

object A_2 {
    /** The overlay that tints elevated surfaces in a dark theme; by default Material's own. */
    @JvmField
    val a: A0.d1_2 = A0.C_2 { s_2 }

    /**
     * The elevation of the surface the content sits on, summed over all enclosing surfaces; 0 dp
     * at the root.
     */
    @JvmField
    val b: A0.C_2 = A0.C_2 { z1.e_2(0f) }
}
