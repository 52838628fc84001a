package helpers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import grid.LayoutAdapter
import nu.veldezo.event_core.data.model.MultiSportStatsItem
import nu.veldezo.event_core.data.model.Participant

/**
 * Keeps the stats and the follow state of the participant detail's time grid and shows them in
 * its [LayoutAdapter]. The grid gets its adapter only once it has been measured, so values that
 * arrive before are shown after the grid's next layout, while [fragment] still has its view.
 */
class StatsLayoutHelper(private val fragment: Fragment) {

    private var stats: List<MultiSportStatsItem> = emptyList()

    private var following = false

    /** Shows [stats] in the time cards of [recycler]. */
    fun updateStats(recycler: RecyclerView, stats: List<MultiSportStatsItem>) {
        this.stats = stats
        apply(recycler)
    }

    /** Highlights the time cards of [recycler] while [participant] is followed. */
    fun updateFavoriteState(recycler: RecyclerView, participant: Participant) {
        following = participant.isFollowing
        apply(recycler)
    }

    private fun apply(recycler: RecyclerView) {
        val adapter = recycler.adapter
        if (adapter is LayoutAdapter) {
            adapter.submitStats(stats)
            adapter.setHighlighted(following)
            return
        }
        recycler.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
            ) {
                v.removeOnLayoutChangeListener(this)
                if (fragment.view != null && recycler.adapter is LayoutAdapter) apply(recycler)
            }
        })
    }

    companion object {
        /** A helper for [fragment], made on first use. */
        fun create(fragment: Fragment): Lazy<StatsLayoutHelper> = lazy { StatsLayoutHelper(fragment) }
    }
}
