// Stand-in for the shrunk Compose UI Alignment companion under the name the code calls: e is
// Alignment.Center.
package N0

import ui.Alignments

object a_2 {
    /** Centered on both axes. */
    @JvmField
    val e: d_2 = Alignments.Bias(0f, 0f)

    /** Compose's Alignment.TopStart. */
    @JvmField
    val a: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

    /** Compose's Alignment.Start. */
    @JvmField
    val l: androidx.compose.ui.Alignment.Horizontal = androidx.compose.ui.Alignment.Start
}
