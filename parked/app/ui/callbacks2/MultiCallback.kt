/*
 * Runs one of three actions chosen by caseIndex, casting target and extra to the types that case
 * expects. Case 0 releases a CancellableJob, case 1 moves a ViewPager2 to a replay passing, and
 * any other index fits the events map camera to bounds. Each branch returns Unit.
 */
package app.ui.callbacks2

import androidx.viewpager2.widget.ViewPager2
import app.jalrinia.CameraUpdates
import app.media.handlers.DimensionUtils
import app.race.list.ReplayPassingAdapter
import com.google.android.gms.maps.model.LatLngBounds
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/**
 * Merged 3-parameter callbacks.
 *
 * Fields:
 *   case 0:    target = CancellableJob
 *   case 1:    target = RaceReplayFullScreenFragment, extra = Long? (id of the passing to show)
 *   otherwise: target = EventsFilterMapFragment,      extra = LatLngBounds
 */
class MultiCallback(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val extra: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (caseIndex) {
            0 -> {
                // The job's updater field is cleared before unlock(null) runs.
                CancellableJob.fieldUpdater.set(target as CancellableJob, null)
                (target as CancellableJob).unlock(null)
                return Unit
            }
            1 -> {
                val pager = p1 as ViewPager2
                val items = ((target as RaceReplayFullScreenFragment).pagerAdapter.value as ReplayPassingAdapter).currentList
                // The match compares each passing id with extra. For example, ids [10, 20, 30] and
                // extra 20 give idx 1.
                val idx = items.indexOfFirst { it.id == extra as Long? }
                pager.setCurrentItem(idx)
                return Unit
            }
            else -> {
                (target as EventsFilterMapFragment).map?.moveCamera(
                    CameraUpdates.fromBounds(extra as LatLngBounds, p2 as Int, p3 as Int, DimensionUtils.dpToPx(24))
                )
                return Unit
            }
        }
    }
}
