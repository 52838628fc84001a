package mapping

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * Builds the directions for the participant related screens from a kind and up to two ids.
 */
object ParticipantMapper {
    /** The results overview. */
    private const val KIND_RESULTS = 3

    /** One participant: [firstId] is the participant, [secondId] its race. */
    private const val KIND_PARTICIPANT_DETAIL = 4

    /** The live tracking map. */
    private const val KIND_LIVE_TRACKING = 7

    /**
     * The directions for [kind]. Only the participant detail reads the ids; the other kinds ignore
     * them. An unknown kind throws IllegalArgumentException.
     */
    @JvmStatic
    fun createDirections(kind: Int, firstId: Long, secondId: Long): NavDirections =
        when (kind) {
            KIND_RESULTS -> ActionOnlyNavDirections(R.id.action_open_results)
            KIND_PARTICIPANT_DETAIL -> object : NavDirections {
                override val actionId: Int = R.id.action_open_participant
                override val arguments: Bundle = Bundle().apply {
                    putLong("participantId", firstId)
                    putLong("raceId", secondId)
                }
            }
            KIND_LIVE_TRACKING -> ActionOnlyNavDirections(R.id.action_open_live_tracking)
            else -> throw IllegalArgumentException("Unknown directions kind $kind")
        }
}
