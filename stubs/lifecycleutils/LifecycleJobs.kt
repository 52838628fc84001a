// Stand-in for the shrunk lifecycle-runtime helper under the name the code calls: a job in the
// owner's lifecycle scope that runs a block each time the lifecycle reaches a state
// (LifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(state, block) }).
package lifecycleutils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LifecycleJobs {
    /** Runs [block] while [owner] is at least [state], again after each return to it. */
    fun launch(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(state, block) }
}
