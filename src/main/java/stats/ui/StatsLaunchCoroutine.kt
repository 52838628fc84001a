/*
 * Runs runStatsTransition each time the holder's lifecycle reaches RESUMED and cancels it when the
 * lifecycle drops below that, suspending until the lifecycle is destroyed or the caller is
 * cancelled.
 */
package stats.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.MultiSportStatsTransition

/**
 * Helper launch function for [runStatsTransition] to execute on [StatsTransitionViewHolder] bind.
 */
internal suspend fun CoroutineScope.runStatsLaunch(
    holder: StatsTransitionViewHolder,
    transitionItem: MultiSportStatsTransition,
) {
    holder.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runStatsTransition(
            holder,
            transitionItem,
        )
    }
}
