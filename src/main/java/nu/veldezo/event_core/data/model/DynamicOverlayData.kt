package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * The image overlay an event offers for sharing a participant's result, named on its button by
 * [buttonTextRes].
 */
open class DynamicOverlayData(@StringRes val buttonTextRes: Int) {
    /** Where sharing [participant]'s result with this overlay starts: the selfie screen. */
    open fun getNavDirections(participant: Participant): NavDirections =
        ActionOnlyNavDirections(R.id.action_open_selfie)
}
