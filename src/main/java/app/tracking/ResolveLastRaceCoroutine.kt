package app.tracking

import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.Race

/**
 * Picks the race to view: the selected race, the user's own race, the last viewed race, or the first race.
 */
class ResolveLastRaceCoroutine(
    private val service: RaceDetailViewModel,
    private val races: List<Race>
) {
    suspend fun run() {
        val selectedRaceId = service.selectedRaceIdLive.value
        val profile = service.profileRepository.getProfile()
        // The user's own race is used only if it is in races.
        val userRaceId = profile?.participant?.let { participant ->
            service.participantsRepository.participantDao.getParticipant(participant.id)?.race?.id
        }?.takeIf { races.any { race -> race.id == it } }

        val prefs = AppPreferences.defaultPreferences
        // -1 means no saved race. A saved id that is not in races is ignored.
        val lastRace = prefs.getLong("last_viewed_race", -1L).let { if (it == -1L) null else it }?.takeIf { savedId ->
            races.any { savedId == it.id }
        }

        // The first non-null id wins. selectedRaceId is not checked against races. -1 is passed
        // when races is empty and no other id exists.
        service.setLastViewedRace(
            selectedRaceId ?: userRaceId ?: lastRace ?: races.firstOrNull()?.id ?: -1L
        )
    }
}
