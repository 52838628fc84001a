// Stand-in for Compose runtime's shrunk structural equality policy under the name the code calls;
// Compose does the work.
package A0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object b0_2 {
    @JvmField
    val f: SnapshotMutationPolicy<ClosedFloatingPointRange<Float>> = structuralEqualityPolicy()
}
