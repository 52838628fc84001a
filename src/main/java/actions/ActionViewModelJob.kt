package actions

import event.state.EventState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An action of an [ActionViewModel] as a block launched in its scope, picked by [kind].
 * - 2: the screens that show the selected event load it again: the event is published anew.
 */
class ActionViewModelJob(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> EventState.currentEvent.value = EventState.currentEvent.value
            else -> throw IllegalArgumentException("Unknown view model action kind $kind")
        }
    }
}
