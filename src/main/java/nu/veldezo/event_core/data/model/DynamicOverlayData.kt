package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.navigation.SelfieOverlayDirections

/**
 * The image overlay an event offers for sharing a participant's result, named on its button by
 * [buttonTextRes].
 */
open class DynamicOverlayData(@StringRes val buttonTextRes: Int) {
    /** The way to this overlay for sharing [participant]'s result. */
    fun getNavDirections(participant: Participant): NavDirections =
        SelfieOverlayDirections(participant.id, participant.raceId)
}
