/*
 * Sets up a stats RecyclerView once its host view has been laid out, picking a column count from
 * the measured width and installing a ParticipantStatsLayoutManager and ParticipantStatsAdapter
 * built with it. Kind 0 serves ParticipantDetailAfterFragment and any other kind serves
 * ParticipantDetailDuringFragment; the fragment must be of that type, or the cast throws.
 * Installing the adapter here is what lets ParticipantDetailHandler stop dropping stats updates.
 */
package app.participant2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.floor
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import tiles.ParticipantStatsAdapter

class StatsLayoutChangeListener(
    val recycler: RecyclerView,
    val fragment: Fragment,
    val kind: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                // Removing itself first makes the setup run only once, on the first layout change
                // after registration, so later width changes do not rebuild the grid.
                v.removeOnLayoutChangeListener(this)
                // The column count is the whole number of tiles of width 2131166129 that fit, with
                // a minimum of one. A 1080 px width with 300 px tiles gives floor(3.6) = 3, and a
                // zero width gives 1.
                val columns = floor(
                    v.getMeasuredWidth().toFloat() / recycler.getResources()
                        .getDimensionPixelSize(2131166129)
                )
                    .toInt().coerceAtLeast(1)
                val layoutManager =
                    ParticipantStatsLayoutManager((fragment as ParticipantDetailAfterFragment).requireContext(), columns)
                // The justify content is set to 2 (centre) only when it differs, and the layout is requested
                // only after such a change.
                if (layoutManager.justifyContent != 2) {
                    layoutManager.justifyContent = 2
                    layoutManager.requestLayout()
                }
                recycler.layoutManager = layoutManager
                // The adapter is built with the same column count as the layout manager above.
                val adapter = ParticipantStatsAdapter(columns)
                recycler.adapter = adapter
            }

            else -> {
                v.removeOnLayoutChangeListener(this)
                val columns = floor(
                    v.getMeasuredWidth().toFloat() / recycler.getResources()
                        .getDimensionPixelSize(2131166129)
                )
                    .toInt().coerceAtLeast(1)
                val layoutManager =
                    ParticipantStatsLayoutManager((fragment as ParticipantDetailDuringFragment).requireContext(), columns)
                if (layoutManager.justifyContent != 2) {
                    layoutManager.justifyContent = 2
                    layoutManager.requestLayout()
                }
                recycler.layoutManager = layoutManager
                val adapter = ParticipantStatsAdapter(columns)
                recycler.adapter = adapter
            }
        }
    }
}
