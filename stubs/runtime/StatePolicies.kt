// Stand-in for the shrunk Compose runtime structuralEqualityPolicy under the name the code calls.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object StatePolicies {
    @JvmStatic
    val defaultPolicy: SnapshotMutationPolicy<Any?>
        get() = structuralEqualityPolicy()
}
