// Stand-in for the shrunk Compose UI ScrollCaptureCandidate under the name the code calls.
package app.semantics.scan

import app.geometry.Rect
import app.semantics.SemanticsNode

/** A scrollable [node] found [depth] levels down, with its [bounds] in the window and its [coordinator]. */
data class SemanticsEntry(
    val node: SemanticsNode,
    val depth: Int,
    val bounds: Rect,
    val coordinator: androidx.compose.ui.node.g0_2,
)
