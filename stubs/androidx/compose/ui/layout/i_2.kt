// Stand-in for the shrunk Compose UI ContentScale companion (its presets) under the name the code
// calls.
package androidx.compose.ui.layout

object i_2 {
    /** Fit, the default of an image. */
    @JvmField
    val b: L_2 = L_2
}
