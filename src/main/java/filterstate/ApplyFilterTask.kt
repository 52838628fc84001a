package filterstate

import app.event.ui.EventFilter
import app.eventfilter.EventFilterViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores [filter] as the event filter of [viewModel]; [completion] is unused (null). */
class ApplyFilterTask(
    private val viewModel: EventFilterViewModel,
    private val filter: EventFilter,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventFilterRepository.insertEventFilter(filter)
    }
}
