package timeline

import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile

/** The profiles row of the event's home: the followed [participants] and the signed-in [profile]. */
data class ProfilesState(
    val participants: List<Participant>,
    val profile: Profile?,
)
