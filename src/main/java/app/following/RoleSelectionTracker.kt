/*
 * Sends one analytics event, with empty parameters, for each role the user picks.
 */
package app.following

import app.analytics.AnalyticsParams
import app.analytics.FirebaseTracker
import app.dispatch.AnalyticsEvent
import nu.veldezo.event_core.data.model.ProfileRole

class RoleSelectionTracker(val sender: FirebaseTracker) {

    fun trackRoleSelection(selectedRole: ProfileRole) {
        sender.track(
            AnalyticsEvent(
                when (selectedRole) {
                    ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
                    // VOLUNTEER maps to an "organizer" event name, so renaming the role must keep
                    // this string.
                    ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
                    ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
                },
                AnalyticsParams()
            )
        )
    }
}
