package stats.ui

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.MultiSportStatsItem

/**
 * Refreshes the value text of the item every second while the scope is active.
 */
internal suspend fun CoroutineScope.runStatsTicker(
    holder: StatsItemViewHolder,
    item: MultiSportStatsItem,
) {
    // Cancelling the job ends this loop, either at this check or through the CancellationException
    // thrown by delay.
    while (isActive) {
        (holder.binding.value as TextView).text = item.displayValue()

        delay(1000L)
    }
}
