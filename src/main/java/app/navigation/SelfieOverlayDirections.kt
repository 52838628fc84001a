package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The way to the selfie overlay that shares the result of participant [participantId] in race [raceId]. */
data class SelfieOverlayDirections(val participantId: Long, val raceId: Long) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_selfie_overlay

    override val arguments: Bundle
        get() = bundleOf("participantId" to participantId, "raceId" to raceId)
}
