package lookup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows all participants of the search's race, the results of an empty query. */
class LoadDefaultTask(
    private val model: SearchModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.results.value = model.repository.getParticipantsByRace(model.raceId)
    }
}
