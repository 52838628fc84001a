package app.participant

import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant

/**
 * The load the sheet's polling runs: the body of [ParticipantLookup], a copy of the participant
 * [viewModel] holds (null before it has one).
 */
class LoadForecastContinuation(private val viewModel: ParticipantDetailViewModel) : suspend (CoroutineScope) -> Participant? {
    override suspend fun invoke(scope: CoroutineScope): Participant? =
        ParticipantLookup(viewModel, null).invokeSuspend(Unit) as Participant?
}
