/*
 * Fetches a participant's sponsors for the current race, pairs them with the participant id in a
 * ParticipantMultiSportStats, stores that through replaceSponsors and returns the list.
 */
package app.event.refresh

import app.event.ui.ParticipantMultiSportStats
import event.state.EventState

class SponsorRefresh(
    private val cache: ParticipantRepository,
    private val participantId: Long,
) {
    suspend fun refresh() =
        cache.participantApi
            .getSponsors(participantId, EventState.raceId)
            .also { cache.dao.replaceSponsors(ParticipantMultiSportStats(participantId, it)) }
}
