package nu.veldezo.event_core.feature.participant_detail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The navigation actions of the participant detail sheet, with their arguments. */
class ParticipantDetailBottomSheetFragmentDirections private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        /** The profile of the user [authorId]. */
        fun toProfile(authorId: Long): NavDirections =
            Action(R.id.action_participant_detail_to_profile, bundleOf("authorId" to authorId))

        /** The past events of the user [userId]. */
        fun toProfilePastEvents(userId: Long): NavDirections =
            Action(R.id.action_participant_detail_to_profile_past_events, bundleOf("userId" to userId))

        /** The extended info of the participant [participantId]. */
        fun toExtendedInfo(participantId: Long): NavDirections =
            Action(R.id.action_participant_detail_to_extended_info, bundleOf("participantId" to participantId))
    }
}
