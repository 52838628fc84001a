// Stand-in for the shrunk lifecycle-runtime extension under the name the code calls: the
// coroutine scope of a LifecycleOwner (LifecycleOwner.lifecycleScope).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

object s0_2 {
    /** [owner]'s lifecycle scope, cancelled when its lifecycle is destroyed. */
    @JvmStatic
    fun k(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
