package stats.ui

import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import nu.veldezo.event_core.data.model.MultiSportStatsTransition

/**
 * Refreshes the transition text every second while the scope is active.
 */
internal suspend fun CoroutineScope.runStatsTransition(
    holder: StatsTransitionViewHolder,
    transitionItem: MultiSportStatsTransition,
) {
    while (isActive) {
        (holder.binding.value as TextView).text = transitionItem.displayValue()
        // Refreshes once per second. A cancelled job stops during the delay, so the text is not
        // written after cancellation.
        delay(1000L)
    }
}
