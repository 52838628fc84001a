/*
 * Refreshes a LegacyTimelineViewHolder's donut indicator from the participant's calculated stats
 * about once a second, until the calling coroutine scope is cancelled.
 */
package app.holders

import com.github.lzyzsd.circleprogress.DonutProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.Participant
import timeline.calculateStats

internal suspend fun CoroutineScope.legacyProgressUpdateLoop(
    holder: LegacyTimelineViewHolder,
    model: Participant
) {
    // Checking isActive ends the loop once the scope is cancelled.
    while (isActive) {
        // Calculate stats
        val stats = model.calculateStats()

        // Update UI
        (holder.binding.indicator as DonutProgress).progress = stats.progress

        // Delay
        delay(1000)
    }
}
