/*
 * Updates a scroll-to-top button's visibility on each scroll event for one of six list fragments,
 * with count choosing which one. onScrollChange dispatches on count to one of six near-identical
 * private handlers. Each handler casts match to its fragment type, reads U0() from that fragment's
 * recyclerView layout manager and sets scrollToTopButton to VISIBLE (0) or GONE (8). The scroll
 * offsets passed in are never read, so the result depends only on the layout manager's state at
 * the time of the call. count and the real type of match must agree, or the cast throws
 * ClassCastException on the first scroll.
 */
package participants

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment
import nu.veldezo.event_core.feature.participants.SearchParticipantsFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.timeline.TimelineFragment

/** Shows a fragment's scroll-to-top button once its list is scrolled past the first items. */
class ScrollToTopListener(
    val match: androidx.fragment.app.H_2,
    val count: Int,
) : View.OnScrollChangeListener {

    /**
     * Handler for count 0. For example, if U0() returns 3, then 3 > 2 and the button becomes
     * VISIBLE; if it returns 2 or less, the button becomes GONE.
     */
    private fun onScrollChange0(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as FindParticipantsFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        // The cast needs the recyclerView to have a LinearLayoutManager; a null or other layout
        // manager throws here.
        if ((layoutManager as LinearLayoutManager).U0() > 2) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also gives up the button's layout
            // space.
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * Same rule as onScrollChange0, for SearchParticipantsFragment (count 1).
     */
    private fun onScrollChange1(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as SearchParticipantsFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        if ((layoutManager as LinearLayoutManager).U0() > 2) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * Same rule, for TimelineFragment (count 2).
     */
    private fun onScrollChange2(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as TimelineFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        if ((layoutManager as LinearLayoutManager).U0() > 2) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * Same rule, for RankingListFragment (count 3).
     */
    private fun onScrollChange3(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as RankingListFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        if ((layoutManager as LinearLayoutManager).U0() > 2) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * Same rule, for SearchRankingFragment (count 4).
     */
    private fun onScrollChange4(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as SearchRankingFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        if ((layoutManager as LinearLayoutManager).U0() > 2) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * Used for count 5 and for any other unmatched count, negatives included.
     */
    private fun onScrollChange5(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        val buildString = match as SearchEventsFragment
        val layoutManager = buildString.binding.recyclerView.getLayoutManager()
        var visible = false
        // The threshold here is 1, not 2, so a U0() of 2 already shows the button, while the other
        // five handlers keep it GONE.
        if ((layoutManager as LinearLayoutManager).U0() > 1) {
            visible = true
        }
        val scrollToTopButton = buildString.binding.scrollToTopButton
        val visibility: Int
        if (visible) {
            visibility = 0
        } else {
            visibility = 8
        }
        scrollToTopButton.setVisibility(visibility)
    }

    /**
     * The listener keeps no state between calls; each event works out visibility from scratch.
     */
    override fun onScrollChange(view: View?, i: Int, i2: Int, i3: Int, i4: Int) {
        when(this.count) {
            0 -> {
                this.onScrollChange0(view, i, i2, i3, i4)
            }
            1 -> {
                this.onScrollChange1(view, i, i2, i3, i4)
            }
            2 -> {
                this.onScrollChange2(view, i, i2, i3, i4)
            }
            3 -> {
                this.onScrollChange3(view, i, i2, i3, i4)
            }
            4 -> {
                this.onScrollChange4(view, i, i2, i3, i4)
            }
            else -> {
                this.onScrollChange5(view, i, i2, i3, i4)
            }
        }
    }
}
