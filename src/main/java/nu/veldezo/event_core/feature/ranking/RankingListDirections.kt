package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.callbacks.ExploreAnalytics
import app.analytics.FirebaseTracker
import nu.veldezo.event_core.R

/** A navigation the ranking list asks for: the graph's [actionId] with its [arguments]. */
data class RankingListDirections(
    override val actionId: Int,
    override val arguments: Bundle = Bundle(),
) : NavDirections {
    companion object {
        /** Opens participant [participantId] of race [raceId]. */
        fun openParticipant(participantId: Long, raceId: Long) =
            RankingListDirections(R.id.action_open_participant, bundleOf("participantId" to participantId, "raceId" to raceId))

        /** Opens the filter of ranking [rankingId] (the ranking filter screen's raceId). */
        fun openFilter(rankingId: Long) =
            RankingListDirections(R.id.action_open_ranking_filter, bundleOf("raceId" to rankingId))

        /** Opens the choice of the race (course) whose ranking is shown. */
        fun openCourseSelection() = RankingListDirections(R.id.action_open_course_selection)

        /** Opens the search of race [raceId]'s participants in ranking [rankingId]. */
        fun openSearch(raceId: Long, rankingId: Long) =
            RankingListDirections(R.id.action_open_ranking_search, bundleOf("raceId" to raceId, "rankingId" to rankingId))

        /** Opens the participants the user follows. */
        fun openFavorites() = RankingListDirections(R.id.action_open_favorites)
    }
}

/** The tracker the ranking list sends its analytics events through. */
val ExploreAnalytics.client: FirebaseTracker
    get() = sender
