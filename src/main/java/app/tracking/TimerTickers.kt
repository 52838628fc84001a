package app.tracking

import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.Participant

// livemap: the map timer's tickers as the tracking state's job (TrackingStateCollector) starts them.

/** Counts down to [endTime] on [tracker]'s timer (countTimer); nothing while the start is unknown. */
class CountdownTicker(
    private val endTime: ZonedDateTime?,
    private val tracker: GpsTrackingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (endTime != null) countTimer(scope, endTime, tracker)
    }
}

/** Ticks [participant]'s time since the start on [tracker]'s timer every second (trackParticipant). */
class ParticipantTicker(
    private val tracker: GpsTrackingViewModel,
    private val participant: Participant,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = trackParticipant(scope, tracker, participant)
}
