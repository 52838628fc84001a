package ranking

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.ranking.RankingListDirections

/** The navigations of the ranking search. */
object SearchRankingFragmentDirections {
    /** Opens the found [rankingEntry] of ranking [categoryId] of race [raceId] (the participant's detail). */
    fun actionRankingDetailFragment(raceId: Long, categoryId: Long, rankingEntry: Participant): NavDirections =
        RankingListDirections(
            R.id.action_ranking_detail,
            bundleOf("participantId" to rankingEntry.id, "raceId" to raceId, "categoryId" to categoryId),
        )

    /** Opens the ranking filter with [raceId]. */
    fun actionRankingFilterFragment(raceId: Long): NavDirections =
        RankingListDirections(R.id.action_open_ranking_filter, bundleOf("raceId" to raceId))
}
