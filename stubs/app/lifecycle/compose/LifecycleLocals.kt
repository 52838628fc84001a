// Stand-in for the Compose lifecycle's LocalLifecycleOwner under the name the code calls: the
// lifecycle owner the host provides to composition.
package app.lifecycle.compose

import androidx.lifecycle.LifecycleOwner
import runtime.LocalKey

object LifecycleLocals {
    @JvmField
    val localLifecycleOwner: LocalKey<LifecycleOwner> =
        LocalKey { error("CompositionLocal LocalLifecycleOwner not present") }
}
