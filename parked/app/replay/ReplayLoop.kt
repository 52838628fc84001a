package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.ReplayPassing

// Refreshes the timing once per second while the scope is active.
suspend fun CoroutineScope.replayLoop(
    viewHolder: ReplayTimingViewHolder,
    passing: ReplayPassing,
    distance: Double
) {
    // Runs until the scope is cancelled; delay also throws on cancellation.
    while (isActive) {
        ReplayTimingViewHolder.bindPassingTiming(viewHolder,passing,distance)
        delay(1000)
    }
}
