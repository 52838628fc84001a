/*
 * Handles taps on the ranking screen's buttons through one listener type, with the branch fixed by
 * `action`. Most branches log an analytics event and navigate, passing the race, ranking or event
 * id, or -1 when that value has not loaded yet. The tap that scrolls to the top and the profile
 * tap act on the list instead. The profile tap either sets `scrollToProfile`, when the own
 * participant is already loaded, or loads the page at `profileCursor`.
 */
package ranking

import android.view.View
import androidx.camera.core.c_2
import androidx.lifecycle.viewModelScope
import app.dispatch.AnalyticsEvent
import kotlinx.coroutines.launch
import navutil.NavigationUtils
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import app.analytics.AnalyticsParams
import preferences.EventPreferences
import scroll.SnapScroller

class RankingListClickListener(
    private val fragment: RankingListFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val navController = fragment.navController
                // -1 stands in for the race id when no race has been loaded yet.
                val raceId = fragment.viewModel.race.value?.id ?: -1L
                c_2.z(navController, RankingSelectionDirections(raceId))
            }

            1 -> {
                fragment.viewModel.tracker.analytics.log(AnalyticsEvent("rankings_click_filter", AnalyticsParams()))
                val navController = fragment.navController
                // -1 is used when no event id has been stored.
                val eventId = EventPreferences.getEventId() ?: -1L
                c_2.z(navController, RankingFilterDirections(eventId))
            }

            2 -> {
                fragment.viewModel.tracker.analytics.log(AnalyticsEvent("rankings_click_search", AnalyticsParams()))
                val navController = fragment.navController
                val raceId = fragment.viewModel.race.value?.id ?: -1L
                val rankingId = fragment.viewModel.ranking.value?.id ?: -1L
                c_2.z(navController, RankingSearchDirections(raceId, rankingId))
            }

            3 -> {
                fragment.viewModel.tracker.analytics.log(AnalyticsEvent("rankings_click_info", AnalyticsParams()))
                // Navigates to a destination given by its resource id.
                NavigationUtils.navigate(2131361962, fragment.navController)
            }

            4 -> {
                // Scroll back to the top of the list
                val scroller = SnapScroller(fragment.requireContext(), 1)
                scroller.targetPosition = 0
                fragment.binding.participantsList.layoutManager?.startSmoothScroll(scroller)
            }

            else -> {
                fragment.viewModel.tracker.analytics.log(AnalyticsEvent("rankings_click_profile", AnalyticsParams()))
                val viewModel = fragment.viewModel
                val participants = viewModel.participants.value ?: emptyList()
                val profileParticipant = viewModel.profileParticipant.value
                // Scroll to the own participant if it is already loaded
                if (profileParticipant != null &&
                    participants.firstOrNull { it.id == profileParticipant.id } != null
                ) {
                    // Setting the flag lets an observer of `scrollToProfile` do the scrolling. The
                    // return skips a page load that is not needed.
                    viewModel.scrollToProfile.value = true
                    return
                }
                val cursor = viewModel.profileCursor
                // A null cursor means there is no page to load, so the tap then does nothing more.
                if (cursor != null) {
                    viewModel.viewModelScope.launch { viewModel.loadPage(cursor) }
                }
            }
        }
    }
}
