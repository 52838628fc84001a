package lookup

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the participants of the search's race whose first or last name contains [query], in any case. */
class SearchTask(
    private val model: SearchModel,
    private val query: String,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val participants = model.repository.getParticipantsByRace(model.raceId)
        model.results.value = participants.filter {
            it.firstName.contains(query, ignoreCase = true) || it.lastName.contains(query, ignoreCase = true)
        }
    }
}
