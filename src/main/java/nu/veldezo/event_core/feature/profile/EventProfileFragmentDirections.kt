package nu.veldezo.event_core.feature.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nu.veldezo.event_core.R

/** The destinations the event profile page opens. */
object EventProfileFragmentDirections {
    /** The screen where the user edits the profile. */
    @JvmStatic
    fun toEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_event_profile_to_edit_profile)
}
