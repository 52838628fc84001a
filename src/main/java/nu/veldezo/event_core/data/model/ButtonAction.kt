package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/**
 * What a button in a timeline's header does. Registration has no screen in the app: its button
 * opens its own url.
 */
enum class ButtonAction {
    REGISTRATION,
    LIVE_TRACKING,
    RANKINGS,
    SELFIE;

    /** The screen this action opens; null for registration, whose button opens its url instead. */
    fun getDirections(): NavDirections? = when (this) {
        REGISTRATION -> null
        LIVE_TRACKING -> ActionOnlyNavDirections(R.id.action_open_live_tracking)
        RANKINGS -> ActionOnlyNavDirections(R.id.action_open_ranking)
        SELFIE -> ActionOnlyNavDirections(R.id.action_open_selfie)
    }
}
