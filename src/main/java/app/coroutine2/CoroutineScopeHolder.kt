package app.coroutine2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the scope the app's background syncs run in, and the syncs themselves.
 *
 * @param scope the scope this holder stands for
 * @param syncs each sync receives the force flag of the refresh that runs it
 */
class CoroutineScopeHolder(
    scope: CoroutineScope,
    private val syncs: List<suspend (force: Boolean) -> Unit>,
) : CoroutineScope by scope {

    /**
     * Runs every sync at the same time and returns once all of them have finished. When [force] is
     * true the syncs are asked to fetch even if their data is still fresh. A failing sync cancels
     * the others and its exception is thrown here.
     */
    suspend fun refresh(force: Boolean) {
        coroutineScope {
            for (sync in syncs) {
                launch { sync(force) }
            }
        }
    }
}
