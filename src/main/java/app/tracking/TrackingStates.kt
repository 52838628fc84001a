package app.tracking

import kotlinx.coroutines.CoroutineScope

/** The state while the tracking content loads: nothing offered yet, as the default filter. */
val ContentState: TrackingFilterState
    get() = DefaultTrackingFilter.INSTANCE

/** Before the participant's start: the race counts down. */
typealias NotStartedState = InitialStatus

/** The participant has finished. */
typealias FinishedState = FinishedStatus

/** Applies [state] to [owner]: its timers and location updates run as the state asks (TrackingStateCollector). */
class ApplyTrackingStateCoroutine(
    private val state: TrackingFilterState,
    private val owner: GpsTrackingViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (TrackingStateCollector(state, owner, null) as suspend (CoroutineScope) -> Unit).invoke(scope)
    }
}
